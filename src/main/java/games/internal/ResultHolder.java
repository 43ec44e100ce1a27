package games.internal;

/**
 * Holds the result that a HolderCallback carries.
 */
interface ResultHolder
{
}
