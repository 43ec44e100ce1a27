package games.internal;

/**
 * Marks the FlagsBuilder constructor; always passed as null.
 */
final class FlagsSeed
{
	/**
	 * Private, so no instance can exist and null is the only value a parameter of this type can
	 * take.
	 */
	private FlagsSeed() {}
}
