/*
 * Runs GamesServiceProxy against a GamesService whose public fields record what each call
 * received, and checks that every argument arrives unchanged: the game intent's extras, the popup
 * gravity, the session binder and bundle, the score and tag, and the client binder and connect
 * flags. The shared holder appends every result or failure to results, so the tests can see what
 * reached the callback adapters. The last test uses no proxy and only counts the completions of a
 * CompletionAdapter.
 */
package games.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import gamesservice.GamesService;
import ipc.ClientRef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamesServiceProxyTest {
    private final GamesService service = new GamesService();
    private final GamesServiceProxy proxy = new GamesServiceProxy(service);
    private final List<Object> results = new ArrayList<>();
    private final BaseImplementation.ResultHolder<Status> holder = new BaseImplementation.ResultHolder<Status>() {
        @Override
        public void setFailedResult(Status failure) {
            results.add(failure);
        }

        @Override
        public void setResult(Status result) {
            results.add(result);
        }
    };

    @Test
    public void eachCallReachesTheServiceWithItsArguments() throws Exception {
        Intent intent = proxy.getGameIntent("game-7", 3, 4);
        assertEquals("game-7", intent.getStringExtra("gameId"));
        assertEquals(3, intent.getIntExtra("first", 0));
        assertEquals(4, intent.getIntExtra("second", 0));
        proxy.setPopupGravity(48);
        assertEquals(48, service.popupGravity);
        Binder session = new Binder();
        Bundle extras = new Bundle();
        extras.putString("key", "value");
        proxy.setSession(session, extras);
        assertSame(session, service.sessionBinder);
        assertEquals("value", service.sessionBundle.getString("key"));
        // This subclass records onStatusResult as "data:code", so the check below sees both the
        // leaderboard id and status code 0 that the service reports back.
        StatusCallbackBase callbacks = new StatusCallbackBase(holder) {
            @Override
            public void onStatusResult(Status status, String data) {
                results.add(data + ":" + status.getStatusCode());
            }
        };
        proxy.submitScore(callbacks, "leaderboard-1", 1200, "tag");
        assertEquals(Long.valueOf(1200), service.scores.get("leaderboard-1"));
        assertEquals("tag", service.lastScoreTag);
        assertEquals(List.of("leaderboard-1:0"), results);
    }

    @Test
    public void connectingAsksTheClientHolderForItsClient() throws Exception {
        Binder client = new Binder();
        // The binder is wrapped in ClientRef and then in ClientHolder, and the same object must
        // come out at the service.
        proxy.connectClient(new ClientHolder(new ClientRef(client)), 5);
        assertSame(client, service.client.getBinder());
        assertEquals(5, service.connectFlags);
    }

    @Test
    public void aSignOutReachesTheResultHolderAsStatusZero() throws Exception {
        proxy.registerCallbacks(new StatusCallbackAdapter(holder));
        proxy.disconnect();
        // A single entry shows that disconnect reaches the registered adapter exactly once, and it
        // arrives as a Status with code 0.
        assertEquals(1, results.size());
        assertEquals(0, ((Status) results.get(0)).getStatusCode());
    }

    @Test
    public void aResultOrAFailureCompletes() {
        int[] completed = {0};
        CompletionAdapter adapter = new CompletionAdapter(() -> completed[0]++);
        adapter.setResult(new Status(0));
        // Status 8 takes the failure path but still counts, so each of the two paths completes
        // once, giving 2.
        adapter.setFailedResult(new Status(8));
        assertEquals(2, completed[0]);
    }
}
