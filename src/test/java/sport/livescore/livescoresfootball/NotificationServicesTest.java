/*
 * Tests two notification paths: MesajServisi handling FCM messages and new tokens, and
 * KontrolServis holding a SignalR hub connection to the stub server. Both paths read switches
 * stored through GenelAdapter and post to the app's NotificationManager, whose shadow the tests
 * count. message builds a data payload with the keys Tip, MacId, Baslik, Detay and Season. tap
 * follows a notification's content intent through MainActivity to the activity it starts next.
 */
package sport.livescore.livescoresfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.microsoft.signalr.HubConnectionState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.Map;

import sport.livescore.livescoresfootball.activitys.MatchDetailActivity;
import sport.livescore.livescoresfootball.adapter.GenelAdapter;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationServicesTest {
    GenelAdapter ga;
    NotificationManager manager;

    @Before
    public void start() throws Exception {
        Harness.start();
        ga = new GenelAdapter(RuntimeEnvironment.getApplication());
        manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Only Tip and MacId vary; title minute, text and season are the same for every message.
     */
    static RemoteMessage message(String tip, String matchId) {
        return new RemoteMessage(Map.of("Tip", tip, "MacId", matchId, "Baslik", "34", "Detay", "Northbridge FC 1-0 Eastwood Rovers", "Season", "2025"));
    }

    /** Taps the notification: its intent starts MainActivity, which opens the match it carries. */
    static Intent tap(Notification notification) {
        // A PendingIntent made from several intents keeps them as an array, and one made from a
        // single intent keeps only that one. Either way, the last intent is the one to
        // MainActivity.
        List<Intent> intents = shadowOf(notification.contentIntent).getSavedIntents() == null
                ? List.of(shadowOf(notification.contentIntent).getSavedIntent()) : List.of(shadowOf(notification.contentIntent).getSavedIntents());
        Intent toMain = intents.get(intents.size() - 1);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // MainActivity is started with the tapped intent, and the activity it starts next is what
        // the tap leads to.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void pushMessagesFollowTheSwitches() {
        ga.StaringKaydet("bildirimgoal", "1");
        ga.StaringKaydet("bildirimyellow", "1");
        MesajServisi service = Robolectric.buildService(MesajServisi.class).create().get();
        service.onMessageReceived(message("2", "1009"));
        // With both switches on, Tip "2" still posts nothing.
        assertEquals(0, shadowOf(manager).size());

        service.onMessageReceived(message("1", "1009"));
        // Tip "1" posts one notification whose title puts the Baslik value after "minute" and
        // whose text is Detay unchanged.
        assertEquals(1, shadowOf(manager).size());
        Notification goal = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("GOAL! minute 34'", shadowOf(goal).getContentTitle().toString());
        assertEquals("Northbridge FC 1-0 Eastwood Rovers", shadowOf(goal).getContentText().toString());
        // The sound switch alone plays the sound: the channel has none of its own to double it.
        assertNull(manager.getNotificationChannel("1009").getSound());
        // FCM makes the service anew for a later message: a card in another match is shown beside the goal.
        Robolectric.buildService(MesajServisi.class).create().get().onMessageReceived(message("3", "1001"));
        // The second notification sits beside the first rather than replacing it.
        assertEquals(2, shadowOf(manager).size());
        Intent match = tap(goal);
        assertEquals(MatchDetailActivity.class.getName(), match.getComponent().getClassName());
        // Both MacId and Season travel inside the notification's intent to MatchDetailActivity.
        assertEquals("1009", match.getStringExtra("MatchId"));
        assertEquals("2025", match.getStringExtra("MatchSeason"));

        // As read back from storage after a restart: an equal string, not the same object.
        ga.StaringKaydet("bildirimgenel", new String("1"));
        service.onMessageReceived(message("1", "1009"));
        // With bildirimgenel at "1", the same goal message posts nothing, so the count stays 2.
        assertEquals(2, shadowOf(manager).size());
    }

    @Test
    public void aNewTokenIsRegistered() {
        Robolectric.buildService(MesajServisi.class).create().get().onNewToken("token-for-this-test");
        // The token reaches the server through a background request, so this polls the stub server
        // until it has recorded it.
        Harness.until(() -> StubServer.tokens().contains("token-for-this-test"));
    }

    @Test
    public void theLiveHubTurnsGenelIntoANotification() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity stores the "userID" token at start, and the hub later sends it, so the
        // activity runs first.
        Harness.settle(50);
        String userId = ga.StaringAl("userID");
        assertTrue(userId.length() > 0);
        ga.StaringKaydet("bildirimgoal", "1");
        // The controller is kept so the service can be destroyed at the end of the test.
        ServiceController<KontrolServis> service = Robolectric.buildService(KontrolServis.class).create();
        KontrolServis hub = service.get();
        // Polls the hub's connection state and the service's bgWorker field, going on only once
        // the connection is up and bgWorker is null.
        Harness.until(() -> hub.hubConnection.getConnectionState() == HubConnectionState.CONNECTED && hub.bgWorker == null);
        Harness.until(() -> {
            try {
                return StubServer.received(hub.hubConnection.getConnectionId()).contains("UserConnectionIdGuncelle");
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so any failure here becomes an
                // AssertionError that ends the test.
                throw new AssertionError(e);
            }
        });
        // The invocation the hub sent must carry the stored user id.
        assertTrue(StubServer.received(hub.hubConnection.getConnectionId()).contains(userId));

        // The server pushes a message with Id, Title, Mesaj and Tip; Title becomes the
        // notification title.
        StubServer.sendGenel("{\"Id\":\"1009\",\"Title\":\"GOAL!\",\"Mesaj\":\"Northbridge FC 1-0 Eastwood Rovers\",\"Tip\":\"goal\"}");
        Harness.until(() -> shadowOf(manager).size() == 1);
        Notification goal = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("GOAL!", shadowOf(goal).getContentTitle().toString());
        // Switches changed while the hub runs apply to its next message.
        ga.StaringKaydet("bildirimyellow", "1");
        StubServer.sendGenel("{\"Id\":\"1001\",\"Title\":\"Yellow card\",\"Mesaj\":\"Riverside United\",\"Tip\":\"yellow\"}");
        Harness.until(() -> shadowOf(manager).size() == 2);
        Intent match = tap(goal);
        assertEquals(MatchDetailActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("1009", match.getStringExtra("MatchId"));

        // Setting bildirimgenel to "1" while the hub runs stops the next goal from posting; one
        // second gives that message time to arrive before the count is checked.
        ga.StaringKaydet("bildirimgenel", "1");
        StubServer.sendGenel("{\"Id\":\"1009\",\"Title\":\"GOAL!\",\"Mesaj\":\"Northbridge FC 2-0 Eastwood Rovers\",\"Tip\":\"goal\"}");
        Harness.settle(1000);
        assertEquals(2, shadowOf(manager).size());

        // A destroyed service leaves the hub and does not connect again.
        ga.StaringKaydet("bildirimgenel", "0");
        service.destroy();
        Harness.until(() -> hub.hubConnection.getConnectionState() == HubConnectionState.DISCONNECTED);
        StubServer.sendGenel("{\"Id\":\"1009\",\"Title\":\"GOAL!\",\"Mesaj\":\"Northbridge FC 3-0 Eastwood Rovers\",\"Tip\":\"goal\"}");
        Harness.settle(1000);
        assertEquals(HubConnectionState.DISCONNECTED, hub.hubConnection.getConnectionState());
        assertEquals(2, shadowOf(manager).size());
    }
}
