package sport.livescore.livescoresfootball;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.microsoft.signalr.HubConnectionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import sport.livescore.livescoresfootball.adapter.GenelAdapter;
import stubserver.StubServer;

/**
 * The start command (README): launches MainActivity under Robolectric, lets its first page settle,
 * prints the texts on the screen (served by the stub server in stubs/) and saves a picture of it to
 * target/start.png; then the live hub sends a goal message, and the notification it shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Harness.start();
        // Goal notifications are switched on before start, so the goal message below ends in a
        // notification.
        new GenelAdapter(RuntimeEnvironment.getApplication()).StaringKaydet("bildirimgoal", "1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the first page's requests time to answer before the texts are printed.
        Harness.settle(5000);
        View root = activity.getWindow().getDecorView();
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        for (String text : Harness.texts(root)) {
            System.out.println("  " + text);
        }
        // Exact 1080x1920 specs make the layout, and so the picture, independent of the emulated
        // display size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());

        // The live hub: KontrolServis, as the job scheduler starts it, gets a "Genel" message.
        KontrolServis hub = Robolectric.buildService(KontrolServis.class).create().get();
        // The message is sent only after the hub is connected and bgWorker is null; sent earlier,
        // nothing would receive it.
        Harness.until(() -> hub.hubConnection.getConnectionState() == HubConnectionState.CONNECTED && hub.bgWorker == null);
        StubServer.sendGenel("{\"Id\":\"1009\",\"Title\":\"GOAL! Northbridge FC\",\"Mesaj\":\"Northbridge FC 1-0 Eastwood Rovers\",\"Tip\":\"goal\"}");
        Harness.settle(2000);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            System.out.println("Notification: " + shadowOf(n).getContentTitle() + " / " + shadowOf(n).getContentText());
        }
    }
}
