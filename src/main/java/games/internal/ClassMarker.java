package games.internal;

/**
 * Marks package-private constructors; always passed as null.
 */
final class ClassMarker
{
	/**
	 * Private, so no instance can exist and null is the only value a parameter of this type can
	 * take.
	 */
	private ClassMarker() {}
}
