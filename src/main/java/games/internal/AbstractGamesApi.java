/*
 * Abstract base for games API classes; it adds nothing to ApiBase.
 */
package games.internal;

import api.ApiBase;

public abstract class AbstractGamesApi extends ApiBase
{
}
