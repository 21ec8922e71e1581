/*
 * Receives Firebase Cloud Messaging pushes about football matches, turns data messages into system
 * notifications, and sends refreshed registration tokens to the app server. For each message,
 * onMessageReceived first reloads the user's notification switches through GenelAdapter. It then
 * parses the data map as JSON, maps the numeric Tip to an icon and localized text, and calls
 * sendNotification only when the switch for that event type is "1". sendNotification builds a
 * per-match channel and a tap intent into MainActivity, then may play a bundled sound. onNewToken
 * hands the token to an AsyncTask that sends it in a GET request.
 */
package sport.livescore.livescoresfootball;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

import sport.livescore.livescoresfootball.adapter.GenelAdapter;
import sport.livescore.livescoresfootball.enums.EnumBildirimTip;

public class MesajServisi extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Incremented before each notify, so the first shown notification uses id 2 and each later one
     * gets a new id instead of replacing the previous one. Static, as FCM makes the service anew.
     */
    static int notifyID = 1;

    /**
     * Holds the most recent token-upload task started by sendRegistrationToServer.
     */
    BWBildirim bildirim;

    GenelAdapter ga;
    /**
     * Setting strings, refreshed by ilkAyarlar at the start of every message. Each event switch is
     * on only when its value equals "1", so the initial empty strings and any other value mean
     * off.
     */
    String bildirim_genel="",bildirim_sound="",bildirim_goal="",bildirim_red="",bildirim_yellow="",bildirim_finish="",bildirim_half="";
    /**
     * Small icon resource chosen by the type branch in onMessageReceived and read later by
     * sendNotification. It is set on every path that can set ac to true.
     */
    int bildirimIcon=0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());


        // Settings are reloaded for every message, so switches changed in the app apply to the
        // next push without restarting the service.
        ilkAyarlar();

        // Only data messages are handled; a message that carries just a notification payload skips
        // to the log below.
        if (remoteMessage.getData().size() > 0) {
            try {

                // "1" in bildirimgenel turns every notification off.
                if(!bildirim_genel.equals("1")) {

                    // The data map's values are strings, and getInt parses numeric ones such as
                    // "3". A missing key or a non-numeric Tip or MacId throws JSONException, which
                    // lands in the catch below and drops the notification.
                    JSONObject jsonObject = new JSONObject(remoteMessage.getData());

                    int tip = jsonObject.getInt("Tip");
                    Log.d("asd", String.valueOf(tip));

                    int macId = jsonObject.getInt("MacId");
                    // The Baslik value goes into icerik, which becomes the notification title, and
                    // Detay goes into baslik, which becomes the body text.
                    String icerik = jsonObject.getString("Baslik");

                    String baslik = jsonObject.getString("Detay");

                    String season = jsonObject.getString("Season");

                    Log.d("asd", jsonObject.toString());

                    // Stays false when Tip matches none of the branches, so unknown types show
                    // nothing.
                    boolean ac = false;
                    // Types are matched by enum ordinal, so each number the server sends depends
                    // on the declaration order of EnumBildirimTip; reordering the enum changes
                    // which event a number means.
                    if (EnumBildirimTip.Gol.ordinal() == tip) {
                        ac =(bildirim_goal.equals("1"));
                        // Example: with Baslik "23", the title reads the goal heading, a space,
                        // the minute prefix, a space, then "23" followed directly by the minute
                        // suffix.
                        icerik = getResources().getString(R.string.bildirim_gol_baslik) + " " + getResources().getString(R.string.bildirim_dakika_onek) + " " + icerik + getResources().getString(R.string.bildirim_dakika_sonek);
                        bildirimIcon = R.drawable.ic_notifi_goal;
                    } else if (EnumBildirimTip.KirmiziKart.ordinal() == tip) {
                        ac =(bildirim_red.equals("1"));
                        icerik = getResources().getString(R.string.bildirim_kart_baslik) + " " + getResources().getString(R.string.bildirim_dakika_onek) + " " + icerik + getResources().getString(R.string.bildirim_dakika_sonek);
                        // Card events also prefix the body with the card-colour heading and " - ".
                        baslik = getResources().getString(R.string.bildirim_kirmizikart_baslik) + " - " + baslik;
                        bildirimIcon = R.drawable.ic_notifi_card;
                    }
                    else if (EnumBildirimTip.SariKart.ordinal() == tip) {
                        ac =(bildirim_yellow.equals("1"));
                        icerik = getResources().getString(R.string.bildirim_kart_baslik) + " " + getResources().getString(R.string.bildirim_dakika_onek) + " " + icerik + getResources().getString(R.string.bildirim_dakika_sonek);
                        baslik = getResources().getString(R.string.bildirim_sarikart_baslik) + " - " + baslik;
                        bildirimIcon = R.drawable.ic_notifi_card;
                    }
                    else if (EnumBildirimTip.Balangic.ordinal() == tip) {
                        // Match start is controlled by the same finish switch as match end.
                        ac =(bildirim_finish.equals("1"));
                        icerik = getResources().getString(R.string.bildirim_macbasladi_baslik);
                        bildirimIcon = R.drawable.ic_notifi_whistle;
                    }
                    else if (EnumBildirimTip.Bitis.ordinal() == tip) {
                        ac =(bildirim_finish.equals("1"));
                        icerik = getResources().getString(R.string.bildirim_macbbitti_baslik);
                        bildirimIcon = R.drawable.ic_notifi_whistle;
                    }
                    else if (EnumBildirimTip.IlkYari.ordinal() == tip) {
                        ac =(bildirim_half.equals("1"));
                        icerik = getResources().getString(R.string.bildirim_ilkyari_baslik);
                        bildirimIcon = R.drawable.ic_notifi_whistle;
                    }
                    else if (EnumBildirimTip.IkinciYari.ordinal() == tip) {
                        ac =(bildirim_half.equals("1"));
                        icerik = getResources().getString(R.string.bildirim_ikinciyari_baslik);
                        bildirimIcon = R.drawable.ic_notifi_whistle;
                    }

                    if (ac) {
                        sendNotification(baslik, icerik, macId, season);
                    }
                }
            } catch (Exception e) {
                // Any parse or resource failure is only logged, and the message produces no
                // notification.
                Log.d("asd", e.getMessage());
            }
            // Runs after every data message, whether or not a notification was shown.
            scheduleJob();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }


    }

    /**
     * Reads each switch by its preference key into the fields above, overwriting the values left
     * from any earlier message.
     */
    void ilkAyarlar(){

        ga = new GenelAdapter(MesajServisi.this);

        bildirim_genel =ga.StaringAl("bildirimgenel");
        bildirim_sound =ga.StaringAl("bildirimsound");
        bildirim_goal =ga.StaringAl("bildirimgoal");
        bildirim_red =ga.StaringAl("bildirimred");
        bildirim_yellow =ga.StaringAl("bildirimyellow");
        bildirim_finish =ga.StaringAl("bildirimfinish");
        bildirim_half =ga.StaringAl("bildirimhalf");

        Log.d("asd-bildirim_goal", bildirim_goal);
        Log.d("asd-bildirim_red", bildirim_red);
        Log.d("asd-bildirim_yellow", bildirim_yellow);
        Log.d("asd-bildirim_finish", bildirim_finish);
        Log.d("asd-bildirim_half", bildirim_half);
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        // Send the FCM registration token to the app server.
        sendRegistrationToServer(token);
    }

    private void scheduleJob() {
        Log.d("asd", "servis basşatıldı");
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Sends the FCM registration token to the app server.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {

        // A fresh task is created for each token because an AsyncTask instance can execute only
        // once.
        bildirim = new BWBildirim();
        bildirim.execute(token);
    }

    /**
     * Sends the token to the core server and reads the reply body, doing the network work on a
     * background thread through AsyncTask.
     */
    public class BWBildirim extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            URL url;
            String response = "";

            // The token is appended unencoded as the userid query parameter to the server base URL
            // taken from resources.
            String link = getResources().getString(R.string.core_server_url) + "/genel/IlkIdKayitSha?userid="+  params[0];
            Log.d("asd",link);

            try {

                url = new URL(link);

                URLConnection ucn = url.openConnection();
                String baslik = "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0";
                ucn.setRequestProperty("User-Agent", baslik);
                // Connect and read each give up after 10 s. A timeout throws, is caught below, and
                // the task then returns an empty string.
                ucn.setConnectTimeout(10000);
                ucn.setReadTimeout(10000);

                ucn.connect();
                try (InputStream in = ucn.getInputStream()) {

                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    StringBuilder sb = new StringBuilder();
                    String line = null;

                    // Lines are joined without separators, so a two-line reply "a" and "b" becomes
                    // "ab".
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }


                    response = sb.toString();
                }
            } catch (Exception e) {

                Log.d("hata", e.toString());
            }

            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private void sendNotification(String baslik, String icerik, int macId, String season) {

        // Tapping opens MainActivity. With CLEAR_TOP and SINGLE_TOP, activities above an existing
        // instance are cleared, and an instance already on top receives the intent through
        // onNewIntent instead of being recreated.
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // The match id is passed as a string, the status is always "NS", and DataJson is always
        // empty.
        notificationIntent.putExtra("MatchId", String.valueOf(macId));
        notificationIntent.putExtra("DataJson", "");
        notificationIntent.putExtra("MatchStatus", "NS");
        notificationIntent.putExtra("MatchSeason", season);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // The back stack is built from MainActivity's declared parent chain, so pressing Back from
        // the opened screen follows that chain.
        stackBuilder.addNextIntentWithParentStack(notificationIntent);
        // The match id is the request code, so each match's notification keeps its own extras.
        PendingIntent stackPendingIntent = stackBuilder.getPendingIntent(macId,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Each match gets its own channel id, so a match's notifications can be changed or muted
        // separately in system settings.
        String channelId = String.valueOf(macId);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);


        Notification.Builder notBuilder;

        // The event heading is the title and the detail text is the body; tapping dismisses the
        // notification.
        notBuilder = new Notification.Builder(getApplicationContext(), channelId)
                .setSmallIcon(bildirimIcon)
                .setContentTitle(icerik)
                .setContentText(baslik)
                .setAutoCancel(true)
                .setContentIntent(stackPendingIntent);

        int importance = NotificationManager.IMPORTANCE_HIGH;

        // Re-creating an existing channel id does not change its sound, importance or vibration;
        // the settings below take effect only the first time a match's channel is made. The
        // channel itself is silent: the sound plays below, once, when the sound switch is on.
        NotificationChannel mChannel = new NotificationChannel(
                channelId, "LiveScore", importance);

            mChannel.setSound(null, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());


        mChannel.setDescription(baslik);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.GRAY);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        // Waits 0 ms, then vibrates once for 1000 ms.
        mChannel.setVibrationPattern(new long[]{0, 1000});
        mChannel.enableVibration(true);
        notificationManager.createNotificationChannel(mChannel);


        notificationManager.notify(++notifyID, notBuilder.build());

        try {
            // The raw resource is played through Ringtone only when the sound switch is "1". Any
            // failure only prints a stack trace and does not affect the notification already
            // shown.
            if (bildirim_sound.equals("1")) {
                Uri notificationSounda = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.bildirim_sesi);
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notificationSounda);
                r.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
