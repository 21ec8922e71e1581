/*
 * Keeps a SignalR connection open to the server's "/notification" hub from a background job
 * service, and turns "Genel" hub messages into system notifications. onCreate and onStartJob read
 * the notification switches through GenelAdapter. SignalRBuild then creates the connection,
 * registers the handlers and calls signalr, which starts a HubConnectionTask that retries the
 * start until it connects. When that task ends, SoketBaglandi either reports the user id and
 * connection id to the hub or retries. A closed connection calls signalr again, and the durduruldu
 * flag set in onDestroy stops both the retry loop and these reconnects.
 */
package sport.livescore.livescoresfootball;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.app.TaskStackBuilder;

import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.microsoft.signalr.OnClosedCallback;
import com.microsoft.signalr.TransportEnum;

import org.json.JSONObject;

import sport.livescore.livescoresfootball.adapter.GenelAdapter;

public class KontrolServis extends JobService {

    /**
     * The bildirim_* fields hold the switches that ilkAyarlar reads, and only the value "1" is
     * tested. For bildirim_genel, "1" suppresses every hub notification; for the others, "1"
     * enables that kind.
     */
    String bildirim_genel="",bildirim_sound="",bildirim_goal="",bildirim_red="",bildirim_yellow="",bildirim_finish="",bildirim_half="",coreServerUrl,userIdStatic ;
    GenelAdapter ga;

    /**
     * Reads every switch again through a new GenelAdapter. It runs on create, on each job start
     * and before each "Genel" message, so a changed setting applies to the next message without a
     * restart.
     */
    void ilkAyarlar()
    {
        ga=new GenelAdapter(KontrolServis.this);
        bildirim_genel=ga.StaringAl("bildirimgenel");
        bildirim_sound=ga.StaringAl("bildirimsound");
        bildirim_goal=ga.StaringAl("bildirimgoal");
        bildirim_red=ga.StaringAl("bildirimred");
        bildirim_yellow=ga.StaringAl("bildirimyellow");
        bildirim_finish=ga.StaringAl("bildirimfinish");
        bildirim_half=ga.StaringAl("bildirimhalf");

        Log.d("asd-bildirim_goal",bildirim_goal);
        Log.d("asd-bildirim_red",bildirim_red);
        Log.d("asd-bildirim_yellow",bildirim_yellow);
        Log.d("asd-bildirim_finish",bildirim_finish);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        ilkAyarlar();
        SignalRBuild();
    }

    HubConnection hubConnection;
    /** Set when the service is destroyed: the connect loop and the reconnect on close stop. */
    volatile boolean durduruldu = false;

    @Override
    public void onDestroy() {
        // The flag is set before stop() so that the onClosed callback, which calls signalr, finds
        // durduruldu true and does not reconnect.
        durduruldu = true;
        hubConnection.stop();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("asd","onStartCommand");
        signalr();
        // START_STICKY asks the system to recreate the service if it is killed while started this
        // way.
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d("asd","onStartJob");
        ilkAyarlar();
        // The first job start after the service exists finds the connection already built by
        // onCreate and only reconnects; building happens here only if hubConnection is still null.
        if(hubConnection==null){
            SignalRBuild();
        }
        else {
        signalr();
        }
        // Returning true tells JobScheduler the work goes on after this method returns.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks JobScheduler not to reschedule a stopped job.
        return false;
    }


    void SignalRBuild(){
        Log.d("asd","signalr builder");
        ga=new GenelAdapter(KontrolServis.this);
        coreServerUrl = getResources().getString(R.string.core_server_url);
        userIdStatic = ga.StaringAl("userID");

        // The hub path "/notification" is appended to the base URL string resource, and
        // TransportEnum.ALL lets the client pick any transport.
        hubConnection = HubConnectionBuilder
                .create(coreServerUrl + "/notification")
                .withTransport(TransportEnum.ALL)
                .build();


        hubConnection.on("Genel", (message) -> {
            Log.d("asd" ,message);
            try {
                // The payload must be a JSON object with string fields Id, Title, Mesaj and Tip.
                // Bad JSON or a missing field throws, and the catch only logs it, so that message
                // is dropped.
                JSONObject jsonObject =new JSONObject(message);
                String Id=jsonObject.getString("Id");
                String Title=jsonObject.getString("Title");
                String Mesaj=jsonObject.getString("Mesaj");
                String Tip=jsonObject.getString("Tip");

                ilkAyarlar();
                if(bildirim_genel.equals("1")){}else{BildirimAyarlari(Mesaj,Title,Id,Tip);}

            }
            catch (Exception ex)
            {
                Log.d("asd-Genel", ex.toString());
            }

        }, String.class);

        hubConnection.on("ilkacilis", (Mesaj) -> {
         Log.d("asd",Mesaj + "#ilkacilis");
        }, String.class);

        // Every close, whether clean or caused by an error, leads back to signalr, which returns
        // at once after destroy.
        hubConnection.onClosed(new OnClosedCallback() {
            @Override
            public void invoke(Exception exception) {
                Log.d("asd","onClosed: " );
                signalr();
            }

        });
        signalr();

    }


    public void signalr()
    {
        Log.d("asd","signalr ana giris" );
        // Does nothing once the service is destroyed or while the connection is CONNECTED.
        // Otherwise both branches start a new HubConnectionTask on the same connection.
        if(!durduruldu && hubConnection.getConnectionState() !=HubConnectionState.CONNECTED){
            Log.d("asd","signalr baglandimi internet kontrol : " );
            Log.d("asd","signalr backroundworker start" );
            if(bgWorker==null) {
                bgWorker = new HubConnectionTask();
                bgWorker.execute(hubConnection);
            }
            else
            {
                bgWorker=null;
                bgWorker = new HubConnectionTask();
                bgWorker.execute(hubConnection);

            }
        }
    }

    HubConnectionTask bgWorker;
    /**
     * Runs on the main thread after the connect loop ends. When CONNECTED, it sends the stored
     * user id and the current connection id to the hub method "UserConnectionIdGuncelle". When
     * DISCONNECTED, it starts another loop.
     */
    private void SoketBaglandi(){
        if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED)
        {
            Log.d("asd-SoketBaglandi", coreServerUrl + " - " + userIdStatic);
            hubConnection.send("UserConnectionIdGuncelle", userIdStatic, hubConnection.getConnectionId());
        }
        else if(hubConnection.getConnectionState() == HubConnectionState.DISCONNECTED)
       {
        Log.d("asd-ilkacilis" , "HubConnectionState.DISCONNECTED");
         Log.d("asd-baglanmadi" , coreServerUrl + " - " + userIdStatic);

         signalr();
       }
       else
       {
        // In any other state, the connection is rebuilt only when hubConnection is null.
        if(hubConnection == null)
        {
        Log.d("asd-ilkacilis" , "HubConnectionState bağlantı sağlanamadı");
        SignalRBuild();
        }
       }
    }



    class HubConnectionTask extends AsyncTask<HubConnection, Void, Void> {

        @Override
        protected Void doInBackground(HubConnection... hubConnections) {
            // The loop condition reads the field, while the body starts the task parameter, which
            // signalr passes as that same field. A failed start is swallowed, and the 5000 ms
            // sleep runs even after a success. For example, if the third attempt succeeds, the
            // loop exits after three sleeps, about 15 s plus connect time.
            while (!durduruldu && hubConnection.getConnectionState() != HubConnectionState.CONNECTED) {
                try {
                    Log.d("asd", "hubConnection.start().blockingAwait()");
                    HubConnection hubConnection = hubConnections[0];
                    if (hubConnection == null) {
                        break;
                    }
                    hubConnection.start().blockingAwait();
                } catch (Exception ex) {

                }
                try {
                    Thread.sleep(5000);
                } catch (Exception ex) {
                    Log.d("asd-hata", "hubConnection.start().blockingAwait()");
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            SoketBaglandi();
                // Clearing the reference leaves signalr with no running task recorded.
                bgWorker = null;

        }
    }

    void Bildirim(String bildirimMetni,String title,String bildirimID) {

        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity. The extras bildirim="1" and
        // bildirimid tell it the launch came from a notification.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.putExtra("bildirim","1");
        intent.putExtra("bildirimid",bildirimID);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Adds the back stack
        stackBuilder.addNextIntentWithParentStack(intent);
        // Gets a PendingIntent containing the entire back stack
        PendingIntent pendingIntent =
                stackBuilder.getPendingIntent(bildirimID.hashCode(),PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Notification.Builder builder;
        builder = new Notification.Builder(getApplicationContext(),bildirimID)
                .setSmallIcon(R.drawable.ic_ball_green)
                .setContentTitle(title)
                .setContentText(bildirimMetni)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The channel id is the message Id, so each distinct Id gets its own "LiveScore" channel.
        // Creating a channel again with an existing id adds no second channel.
        NotificationChannel channel = new NotificationChannel(bildirimID, "LiveScore", NotificationManager.IMPORTANCE_HIGH);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // The channel is silent: the sound plays below, once, when the sound switch is on.
        channel.setSound(null, audioAttributes);
        channel.setDescription(bildirimMetni);
        channel.enableLights(true);
        channel.setLightColor(Color.GRAY);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        channel.setVibrationPattern(new long[]{0, 1000});
        channel.enableVibration(true);
        notificationManager.createNotificationChannel(channel);


        try
        {
            // The sound plays directly through a Ringtone from the raw resource, and only when
            // bildirim_sound is "1". A failure is printed, and the notification is still posted.
            if(bildirim_sound.equals("1")) {
                Uri notification = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.bildirim_sesi);
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
                r.play();
            }}
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // One count with MesajServisi, so a hub notification replaces no push notification.
        notificationManager.notify(++MesajServisi.notifyID, builder.build());

    }

    private void BildirimAyarlari(String Mesaj,String Title,String Id, String Tip)
    {
        // Tip selects which switch applies. An unknown Tip, or a switch other than "1", posts
        // nothing. For example, Tip "red" with bildirim_red "0" skips every branch.
        if(Tip.equals("goal") && bildirim_goal.equals("1")){Bildirim(Mesaj,Title,Id);}
        else if(Tip.equals("red") && bildirim_red.equals("1")){Bildirim(Mesaj,Title,Id);}
        else if(Tip.equals("yellow") && bildirim_yellow.equals("1")){Bildirim(Mesaj,Title,Id);}
        else if(Tip.equals("half") && bildirim_half.equals("1")){Bildirim(Mesaj,Title,Id);}
        else if(Tip.equals("finish") && bildirim_finish.equals("1")){Bildirim(Mesaj,Title,Id);}
    }
}
