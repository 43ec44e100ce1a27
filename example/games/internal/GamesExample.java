/*
 * Calls each GamesServiceProxy method against an in-process GamesService and prints what the
 * service recorded. The calls cover a game intent's extras, popup gravity, the connected client's
 * binder and flags, registered callbacks, a submitted score, and finally disconnect. The callbacks
 * are a StatusCallbackAdapter around a result holder that prints any status or failure it
 * receives.
 */
package games.internal;

import android.content.Intent;
import android.os.Binder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import gamesservice.GamesService;
import ipc.ClientRef;

/**
 * The example's games-services part: GamesServiceProxy calls to the games-service stand-in, with
 * what came back. It sits in games.internal because the proxy's constructor is package-private.
 */
public final class GamesExample {
    public static void run() throws Exception {
        GamesService service = new GamesService();
        GamesServiceProxy proxy = new GamesServiceProxy(service);
        Intent intent = proxy.getGameIntent("example-game", 1, 2);
        System.out.println("GamesServiceProxy.getGameIntent(\"example-game\", 1, 2): an Intent with gameId "
                + intent.getStringExtra("gameId") + ", first " + intent.getIntExtra("first", 0) + ", second " + intent.getIntExtra("second", 0));
        proxy.setPopupGravity(48);
        System.out.println("GamesServiceProxy.setPopupGravity(48): service keeps " + service.popupGravity);
        // A fresh Binder, so the identity check that follows shows the very same object reached
        // the service through ClientHolder and ClientRef.
        Binder client = new Binder();
        proxy.connectClient(new ClientHolder(new ClientRef(client)), 7);
        System.out.println("GamesServiceProxy.connectClient(holder, 7): service got the holder's client: "
                + (service.client.getBinder() == client) + ", flags " + service.connectFlags);
        // Prints the status code of whatever result or failure reaches it through the adapter.
        BaseImplementation.ResultHolder<Status> holder = new BaseImplementation.ResultHolder<Status>() {
            @Override
            public void setFailedResult(Status failure) {
                System.out.println("  result holder: failure " + failure.getStatusCode());
            }

            @Override
            public void setResult(Status result) {
                System.out.println("  result holder: status " + result.getStatusCode());
            }
        };
        StatusCallbackAdapter callbacks = new StatusCallbackAdapter(holder);
        // The same adapter is registered and then passed to submitScore, so one holder sees every
        // result.
        proxy.registerCallbacks(callbacks);
        System.out.println("GamesServiceProxy.registerCallbacks(callbacks)");
        proxy.submitScore(callbacks, "leaderboard-1", 1200, "level-3");
        System.out.println("GamesServiceProxy.submitScore(callbacks, \"leaderboard-1\", 1200, \"level-3\"): service keeps " + service.scores);
        System.out.println("GamesServiceProxy.disconnect()");
        proxy.disconnect();
    }
}
