package api;

/**
 * Base of the API types.
 */
public abstract class ApiBase
{
}
