/*
 * Runs the main screen and sends notification taps on to the match screen. onCreate builds the
 * toolbar and drawer, adds StartFragment on a fresh start and passes the launch intent to
 * BildirimAc. Once a messaging token arrives, it stores the token and schedules KontrolServis
 * through KontrolServisBaslat. onNewIntent sends later intents down the same BildirimAc path. The
 * static con, timeZone and reklamSayac are shared with other screens: timeZone goes into their
 * request URLs, and ReklamKontrol counts calls from anywhere in the process against the context
 * last set in onCreate.
 */
package sport.livescore.livescoresfootball;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.TimeZone;

import sport.livescore.livescoresfootball.activitys.BlockActivity;
import sport.livescore.livescoresfootball.activitys.FovoriteActivity;
import sport.livescore.livescoresfootball.activitys.MatchDetailActivity;
import sport.livescore.livescoresfootball.activitys.NotificationActivity;
import sport.livescore.livescoresfootball.adapter.GenelAdapter;
import sport.livescore.livescoresfootball.fragments.StartFragment;

/**
 * Hosts the toolbar, the navigation drawer with the three settings screens and StartFragment. A
 * tapped notification brings its match extras here, and the match screen is opened from them.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set to this activity in each onCreate; ReklamKontrol does nothing while it is still null.
     */
    public static Context con;
    /**
     * Read again in onCreate, so a change of zone on the device is picked up when the activity is
     * created again.
     */
    public static TimeZone timeZone = TimeZone.getDefault();
    /**
     * Lists put a banner at index 0 and then every ITEMS_PER_AD-th index; it must stay 2 or more.
     */
    public static int ITEMS_PER_AD = 8;
    /**
     * Every REKLAM_ARALIGI-th ReklamKontrol call asks for a full-screen ad.
     */
    static final int REKLAM_ARALIGI = 5;
    /**
     * Never reset, so the count runs across all screens for the life of the process.
     */
    static int reklamSayac = 0;

    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        con = this;
        timeZone = TimeZone.getDefault();
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // On recreation the fragment manager restores StartFragment itself and the notification
        // has already been handled, so both steps run only on a fresh start. Without this check a
        // rotation would stack a second fragment and open the match again.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new StartFragment()).commit();
            BildirimAc(getIntent());
        }

        // KontrolServis reads "userID" when it starts, so it is scheduled once the token is stored.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                new GenelAdapter(this).StaringKaydet("userID", task.getResult());
                KontrolServisBaslat();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BildirimAc(intent);
    }

    /**
     * Opens the match of a tapped notification: MesajServisi sends MatchId with its extras,
     * KontrolServis sends bildirim = "1" with the match id in bildirimid.
     */
    void BildirimAc(Intent intent) {
        String matchId = intent.getStringExtra("MatchId");
        // MatchId wins when both forms are present. Example: bildirim "1", bildirimid "123" and no
        // MatchId opens match 123.
        if (matchId == null && "1".equals(intent.getStringExtra("bildirim"))) {
            matchId = intent.getStringExtra("bildirimid");
        }
        if (matchId == null) {
            return;
        }
        Intent detay = new Intent(this, MatchDetailActivity.class);
        detay.putExtra("MatchId", matchId);
        // Missing extras get defaults. DataJson "" makes MatchDetailActivity build its header from
        // the fixture it loads, and MatchStatus falls back to "NS".
        detay.putExtra("DataJson", intent.hasExtra("DataJson") ? intent.getStringExtra("DataJson") : "");
        detay.putExtra("MatchStatus", intent.hasExtra("MatchStatus") ? intent.getStringExtra("MatchStatus") : "NS");
        detay.putExtra("MatchSeason", intent.hasExtra("MatchSeason") ? intent.getStringExtra("MatchSeason") : "");
        startActivity(detay);
    }

    void KontrolServisBaslat() {
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The fixed job id 1 means each call replaces the pending job instead of adding another
        // one; the job waits until any network is available.
        jobScheduler.schedule(new JobInfo.Builder(1, new ComponentName(this, KontrolServis.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build());
    }

    /**
     * Counts the calls from page switches and taps, and asks for a full-screen ad at every
     * REKLAM_ARALIGI-th one.
     */
    public static void ReklamKontrol() {
        // The counter rises before the checks, so a call made while con is null still counts. With
        // REKLAM_ARALIGI at 5, calls 5, 10, 15 and so on send the request.
        reklamSayac++;
        if (reklamSayac % REKLAM_ARALIGI != 0 || con == null) {
            return;
        }
        InterstitialAd.load(con, con.getString(R.string.reklam_admob_gecis), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("asd-reklam", loadAdError.getMessage());
                    }
                });
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_favorite) {
            startActivity(new Intent(this, FovoriteActivity.class));
        } else if (id == R.id.nav_block) {
            startActivity(new Intent(this, BlockActivity.class));
        } else if (id == R.id.nav_notification) {
            startActivity(new Intent(this, NotificationActivity.class));
        }
        // Any other item only closes the drawer; returning true marks the selection as handled.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
