/*
 * Shows one news article: a header image, loaded only when an image address was passed, above the
 * article page in an in-screen WebView; the up button closes the screen.
 */
package sport.livescore.livescoresfootball.activitys;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import sport.livescore.livescoresfootball.R;

/**
 * Shows one news article: its image ("resim") and the article page, haber_server_url followed by
 * the article id that RecyclerViewHaberler sends under "url".
 */
public class HaberActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haber);
        getSupportActionBar().setTitle("News");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String resim = getIntent().getStringExtra("resim");
        ImageView imgHaber = findViewById(R.id.imgHaber);
        // With no "resim" extra the image view keeps whatever the layout gives it.
        if (resim != null && !resim.isEmpty()) {
            Glide.with(this).load(resim).placeholder(getResources().getDrawable(R.drawable.ic_no_emblema)).into(imgHaber);
        }

        WebView webHaber = findViewById(R.id.webHaber);
        // Without its own WebViewClient a WebView hands links to an outside browser; this keeps
        // navigation inside the screen.
        webHaber.setWebViewClient(new WebViewClient());
        webHaber.loadUrl(getResources().getString(R.string.haber_server_url) + getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
