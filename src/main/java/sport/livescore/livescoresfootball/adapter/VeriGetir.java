/*
 * Runs one HTTP GET off the main thread and passes the result to a callback: doInBackground reads
 * the first URL it is given into a single string, and AsyncTask then calls onPostExecute with it.
 */
package sport.livescore.livescoresfootball.adapter;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.function.Consumer;

/**
 * Fetches one URL in the background with the headers and time-outs the screens use, and hands the
 * body to the given step on the main thread; a failure hands on "".
 */
public class VeriGetir extends AsyncTask<String, String, String> {
    final Consumer<String> sonraki;

    public VeriGetir(Consumer<String> sonraki) {
        this.sonraki = sonraki;
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            // Only urls[0] is read; an empty argument array throws inside the try and ends as "".
            URLConnection urlConnection = new URL(urls[0]).openConnection();
            urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
            // Ten seconds each to connect and to read, so a stalled server ends in the catch
            // instead of holding the task.
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            try (InputStream istream = urlConnection.getInputStream()) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(istream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                // readLine drops line breaks, so a multi-line body comes back joined with no
                // separator.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                return stringBuilder.toString();
            }
        } catch (Exception e) {
            Log.d("hata", e.toString());
            return "";
        }
    }

    @Override
    protected void onPostExecute(String s) {
        // onPostExecute runs on the main thread, so the consumer may update views directly.
        sonraki.accept(s);
    }
}
