/*
 * Registers and removes match notifications for this device on the app's core server, keyed by the
 * device's Firebase Cloud Messaging token. The constructor starts the token request; the token
 * arrives asynchronously and is stored in userId, which both actions check before sending
 * anything. BildirimKaydet and BildirimSil each start an AsyncTask that builds a GET URL with
 * encoded query values and reads the whole response on a background thread. For saving, the task
 * then shows a toast on the main thread telling whether the request succeeded.
 */
package sport.livescore.livescoresfootball.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import sport.livescore.livescoresfootball.R;

public class BildirimMetodlari {
    /**
     * FCM token: null until FirebaseIdAl's listener succeeds, and reset to null if the fetch
     * fails.
     */
    String userId;
    Context con;

    public BildirimMetodlari(Context con){
        this.con = con;
        // The token request is asynchronous, so a BildirimKaydet call made right after
        // construction can still see a null userId and show the not-saved toast.
        FirebaseIdAl();
    }
    public void BildirimKaydet(String macid,String team1,String team2, String time, String sezon) {
        if (userId != null) {
                new BWBildirim().execute(macid,team1,team2,time,sezon);

        } else {
            // Without a token nothing is sent; the user gets the same not-saved message as for a
            // failed request.
            Toast.makeText(con, con.getResources().getString(R.string.bildirim_kaydedililemdi), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Unlike saving, removal with no token does nothing and gives no feedback.
     */
    void BildirimSil(String macid) {
        if (userId != null) {
            new BWBildirimSil().execute(macid);

        }
    }

    // Encodes a query value so spaces or '&' in names keep the URL intact
    public static String UrlKodla(String value) {
        try {
            // String.valueOf turns a null value into the text "null" before encoding; for example
            // "Real Madrid & Co" becomes "Real+Madrid+%26+Co". Every Java platform must support
            // UTF-8, so the catch branch is not reached in practice.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    public class BWBildirim extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // Parameter order is macid, team1, team2, time, sezon, mapped to matchId, teamHome,
            // teamAway, time and season.
            String surl = con.getResources().getString(R.string.core_server_url)+"/genel/AddMatchToUserSha?userid=" + UrlKodla(userId) + "&matchId=" + UrlKodla(params[0])+ "&teamHome=" + UrlKodla(params[1]) + "&teamAway=" + UrlKodla(params[2]) + "&time=" + UrlKodla(params[3]) + "&season=" + UrlKodla(params[4]);
            Log.d("asd",surl);
            try {

                URL url = new URL(surl);
                // This local URLConnection named con hides the outer Context field of the same
                // name inside this block; onPostExecute below uses the Context again.
                URLConnection con = url.openConnection();
                con.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                // Connect and read each wait up to 10 seconds; a timeout throws and ends up in the
                // catch below.
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                con.connect();
                try (InputStream is = con.getInputStream()) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    StringBuilder builder = new StringBuilder();
                    String line = null;
                    // readLine drops line breaks, so a multi-line response is joined into one
                    // string with no separators.
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                    return builder.toString();
                }
            } catch (Exception e) {
                Log.d("hata",e.toString());

                // Any failure gives null rather than an exception.
                return null;
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A failed request (null) is told as not saved.
            Toast.makeText(con, con.getResources().getString(s == null ? R.string.bildirim_kaydedililemdi : R.string.bildirim_kaydedildi), Toast.LENGTH_SHORT).show();
        }
    }
    public class BWBildirimSil extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            String surl = con.getResources().getString(R.string.core_server_url)+"/genel/DeleteMyNotify?userid=" + UrlKodla(userId) + "&matchId=" + UrlKodla(params[0]);
            Log.d("asd",surl);
            try {

                URL url = new URL(surl);
                URLConnection con = url.openConnection();
                con.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                con.connect();
                try (InputStream is = con.getInputStream()) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    StringBuilder builder = new StringBuilder();
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                    return builder.toString();
                }
            } catch (Exception e) {
                Log.d("hata",e.toString());

                // Removal failures yield an empty string instead of null, and onPostExecute
                // ignores the result either way, so the user is not told whether removal worked.
                return "";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }
    /**
     * Asks Firebase Messaging for the registration token and stores it in userId from the
     * completion listener, which runs later on the main thread.
     */
    void FirebaseIdAl(){
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("ContentValues", "Fetching FCM registration token failed", task.getException());
                            userId = null;
                            return;
                        }
                        // Get new FCM registration token
                        String token = task.getResult();
                        userId = token;
                        Log.d("asd-token",userId);

                    }
                });
    }

}
