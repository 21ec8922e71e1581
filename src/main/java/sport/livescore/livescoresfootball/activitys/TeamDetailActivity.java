/*
 * Shows one football team's details in tabs: club and venue info, season statistics, squad,
 * upcoming fixtures, past results, league table and transfers. onCreate reads team, league and
 * season from the intent extras, wires the tab labels, then starts the info, statistics and
 * season-list requests; the other tabs fetch their data only on their first tap, guarded by the
 * isStarted flags. Each request is an AsyncTask that downloads JSON from coreServerUrl on a
 * background thread and passes the text to a parse method on the UI thread, which fills a model
 * list and inflates one row view per item into that tab's container. Picking a season from the
 * popup calls SeasonDegisti, which empties those lists and containers, clears the flags and
 * reloads statistics, so the other tabs refetch for the new season when next tapped.
 */
package sport.livescore.livescoresfootball.activitys;

import android.animation.Animator;
import android.app.Service;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sport.livescore.livescoresfootball.MainActivity;
import sport.livescore.livescoresfootball.R;
import sport.livescore.livescoresfootball.Reklam;
import sport.livescore.livescoresfootball.adapter.StringIslemleri;
import sport.livescore.livescoresfootball.enums.EnumTeamPanel;
import sport.livescore.livescoresfootball.modeller.ModelPlayer;
import sport.livescore.livescoresfootball.modeller.ModelPlayerStatistik;
import sport.livescore.livescoresfootball.modeller.ModelStanding;
import sport.livescore.livescoresfootball.modeller.ModelTeamFixture;

/**
 * Keeps all tab state in fields shared by the click handlers, the AsyncTasks and the parse
 * methods. Everything that touches views or lists runs on the UI thread; the doInBackground bodies
 * only read fields such as team_id, league_id, season and the date bounds to build their URLs.
 */
public class TeamDetailActivity extends AppCompatActivity {

    /**
     * Row containers that the parse methods append inflated views to. They are never rebuilt, only
     * emptied with removeAllViews by SeasonDegisti before a reload, so rows from an earlier season
     * cannot stay mixed with the new ones.
     */
    LinearLayout conFixture, conResults, conStandingOverall, conStandingHome, conStandingAway, conPlayers;
    /**
     * Loading overlays, one per lazily loaded tab. Each one is made visible before its request
     * starts and is hidden or faded out by the matching parse method once the rows are built.
     */
    FrameLayout conPlayerLoading, conStandingLoading, conFixtureLoading, conResultsLoading;
    NestedScrollView nestedScrollView;
    /**
     * Root views of the six tab panels; PanellerGizleGoster sets the chosen one VISIBLE and all
     * the others GONE, so only one tab's content is on screen at a time.
     */
    FrameLayout conStatistik, conPlayersAna, conStanding, conFixtureAna, conTranfersAna, conResultsAna;
    LinearLayout comGoalkeepers, conDefenders, conMidfielders, conForward;
    /**
     * Header and info views; VeriGetirStert finds most of them before starting the info request,
     * while txtSeason is found earlier in onCreate so the season text can be shown at once.
     */
    TextView txt_team_name, team_founded, team_country, venue_name, venue_capacity, venue_city, venue_surface, venue_address, txtSeason;
    /**
     * Tab labels. ButonlarAyarla finds them and attaches their loaders, and PanellerGizleGoster
     * recolors all of them on every switch, so PanellerGizleGoster may only run after
     * ButonlarAyarla has assigned these fields.
     */
    TextView txtStatistik, txtPlayer, txtTeam, txtFixture, txtStanding, txtResults, txtTransfers;
    FrameLayout conTransferLoading;
    /**
     * Values copied from the launching intent's extras. team_id also picks out the team's own row
     * in the standings, league_name titles the three tables, and these strings go unchanged into
     * the request URLs.
     */
    String team_id, league_id, team_name, badge, league_name;
    ImageView team_logo, imgTeam, venue_image;
    CollapsingToolbarLayout toolBarLayout;
    Toolbar toolbar;

    /**
     * Set in VeriGetirStert and used by every parse method to inflate rows, so no response may be
     * handled before VeriGetirStert has run; onCreate calls it before any tab can be tapped.
     */
    LayoutInflater inflater;

    /**
     * Upcoming matches parsed by VeriIslemeFixture, kept in the order the server sent them and
     * turned into rows in that order.
     */
    ArrayList<ModelTeamFixture> modelFixtureItemArray;
    /**
     * Past matches parsed by VeriIslemeResults; the list is reversed before its rows are built.
     */
    ArrayList<ModelTeamFixture> modelResultsItemArray;
    /**
     * League rows parsed by VeriIslemeStanding. The same list is sorted in place twice, once by
     * home points and once by away points, between building the three tables.
     */
    ArrayList<ModelStanding> modelStandingArray;

    /**
     * One flag per lazily loaded tab. Each is set to true just before its first request, so later
     * taps only switch panels, and SeasonDegisti resets all five to false so the next tap fetches
     * data for the new season.
     */
    boolean isStartedFixtures, isStartedStanding, isStartedPlayer, isStartedTransfers, isStartedResults;


    /**
     * Date bounds in yyyy-MM-dd set by VeriGetirStert: today, 6000 days ahead and 6000 days back.
     * Fixtures are requested from today to the ahead bound, results from the back bound to today.
     */
    String strTarihSimdi, strTarihGelecek, strTarihGecmis;

    FirebaseAnalytics mFirebaseAnalytics;

    String serverUrl;
    /**
     * Base address read from the core_server_url string resource; each worker appends its own path
     * and query to it.
     */
    String coreServerUrl;

    /**
     * Season string sent with the statistics, squad, standings, fixture and result requests. It
     * starts as the intent extra and is replaced by the title of the item picked in the season
     * popup.
     */
    String season;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, otherwise every lookup
        // returns null.
        setContentView(R.layout.activity_team_detail);

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // The collapsing layout draws the large title; it first gets the activity title and then,
        // once the extras are read, the team name.
        toolBarLayout = (CollapsingToolbarLayout) findViewById(R.id.closeing_toolbar);
        toolBarLayout.setTitle(getTitle());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The up arrow simply closes this screen; onOptionsItemSelected adds no handling of its
        // own for it.
        toolbar.setNavigationOnClickListener(v -> finish());

        // getExtras() must not be null, so every launch has to carry a bundle;
        // LinkFragmentTeamDetail supplies all six keys. A missing key yields a null String, and
        // string concatenation then puts the text null into the request URLs.
        team_id = getIntent().getExtras().getString("team_id");
        league_id = getIntent().getExtras().getString("league_id");
        league_name = getIntent().getExtras().getString("league_name");
        team_name = getIntent().getExtras().getString("team_name");
        badge = getIntent().getExtras().getString("badge");
        season = getIntent().getExtras().getString("season");

        toolBarLayout.setTitle(team_name);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        txtSeason = (TextView) findViewById(R.id.txtSeason);
        // Shows the starting season right away; the popup that lets the user change it is attached
        // later by VeriIslemeAllSeason, once the season list has arrived.
        txtSeason.setText(season);


        coreServerUrl = getResources().getString(R.string.core_server_url);

        // Order matters: NesneleriBul finds the containers and overlays that the tab handlers and
        // PanellerGizleGoster use, ButonlarAyarla finds the tab labels that PanellerGizleGoster
        // restyles, and VeriGetirStert creates the lists and the inflater before any request can
        // finish.
        NesneleriBul();
        ButonlarAyarla();
        // Statistics is the first visible tab, and its data is requested by VeriGetirStert without
        // waiting for a tab tap.
        PanellerGizleGoster(EnumTeamPanel.Stats);
        VeriGetirStert();

        // The banner helper is given the scroll view found in NesneleriBul, so this block has to
        // stay after that call.
        AdView adView = (AdView) findViewById(R.id.adView);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        Reklam reklam = new Reklam(TeamDetailActivity.this, adView, adContainer, nestedScrollView);
        reklam.ReklamlarStart();


    }

    /**
     * Looks up the tab row containers, their loading overlays, the scroll view and the six panel
     * roots by id. It only stores references and touches no data, but every later step depends on
     * these fields being set.
     */
    public void NesneleriBul() {
        conFixture = (LinearLayout) findViewById(R.id.conFixture);
        conResults = (LinearLayout) findViewById(R.id.conResults);
        conStandingOverall = (LinearLayout) findViewById(R.id.conStandingOverall);
        conStandingHome = (LinearLayout) findViewById(R.id.conStandingHome);
        conStandingAway = (LinearLayout) findViewById(R.id.conStandingAway);
        conPlayers = (LinearLayout) findViewById(R.id.conPlayers);


        conPlayerLoading = (FrameLayout) findViewById(R.id.conPlayerLoading);
        conStandingLoading = (FrameLayout) findViewById(R.id.conStandingLoading);
        conFixtureLoading = (FrameLayout) findViewById(R.id.conFixtureLoading);
        conResultsLoading = (FrameLayout) findViewById(R.id.conResultsLoading);
        conTransferLoading = (FrameLayout) findViewById(R.id.conTransferLoading);

        nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);

        conStatistik = (FrameLayout) findViewById(R.id.conStatistik);
        conPlayersAna = (FrameLayout) findViewById(R.id.conPlayersAna);
        conStanding = (FrameLayout) findViewById(R.id.conStanding);
        conFixtureAna = (FrameLayout) findViewById(R.id.conFixtureAna);
        conTranfersAna = (FrameLayout) findViewById(R.id.conTranfersAna);
        conResultsAna = (FrameLayout) findViewById(R.id.conResultsAna);


    }

    /**
     * Wires each tab label. Statistics only switches panels because its data loads at start; the
     * other five start their request on the first tap, then switch panels. Because each flag is
     * set before execute, a second tap while the request is still running does not start a second
     * request or add duplicate rows.
     */
    void ButonlarAyarla() {
        txtStatistik = (TextView) findViewById(R.id.txtStatistik);
        txtStatistik.setOnClickListener(v -> PanellerGizleGoster(EnumTeamPanel.Stats));

        txtPlayer = (TextView) findViewById(R.id.txtPlayer);
        txtPlayer.setOnClickListener(v -> {
            if (!isStartedPlayer) {
                isStartedPlayer = true;
                // The overlay is shown before the task is queued, so it already covers the empty
                // panel when PanellerGizleGoster makes that panel visible.
                conPlayerLoading.setVisibility(View.VISIBLE);
                new BWorkerTeam().execute();
            }
            PanellerGizleGoster(EnumTeamPanel.Player);
        });

        txtResults = (TextView) findViewById(R.id.txtResults);
        txtResults.setOnClickListener(v -> {
            if (!isStartedResults) {
                isStartedResults = true;
                conResultsLoading.setVisibility(View.VISIBLE);
                new BackroundWorkerResults().execute();
            }
            PanellerGizleGoster(EnumTeamPanel.Resualts);
        });

        txtFixture = (TextView) findViewById(R.id.txtFixture);
        txtFixture.setOnClickListener(v -> {
            if (!isStartedFixtures) {
                isStartedFixtures = true;
                conFixtureLoading.setVisibility(View.VISIBLE);
                new BackroundWorkerFixture().execute();
            }
            PanellerGizleGoster(EnumTeamPanel.Fixture);

        });

        txtStanding = (TextView) findViewById(R.id.txtStanding);
        txtStanding.setOnClickListener(v -> {
            if (!isStartedStanding) {
                isStartedStanding = true;
                conStandingLoading.setVisibility(View.VISIBLE);
                new BWorkerStanding().execute();
            }
            PanellerGizleGoster(EnumTeamPanel.Table);
        });

        txtTransfers = (TextView) findViewById(R.id.txtTransfers);
        txtTransfers.setOnClickListener(v -> {
            if (!isStartedTransfers) {
                isStartedTransfers = true;
                // Transfers starts its request without touching an overlay here; TreansfersIsle
                // hides conTransferLoading when it has built the rows.
                new BWTransfers().execute();
            }
            PanellerGizleGoster(EnumTeamPanel.Transfers);
        });

    }

    /**
     * Switches the visible tab. It hides all six panels, resets all six labels to the plain color
     * and normal font, then shows the chosen panel and gives its label the highlight color and
     * bold font. MainActivity.ReklamKontrol is called on every switch, including the first one
     * from onCreate and the one in SeasonDegisti.
     */
    void PanellerGizleGoster(EnumTeamPanel panel) {
        MainActivity.ReklamKontrol();
        conStatistik.setVisibility(View.GONE);
        conPlayersAna.setVisibility(View.GONE);
        conFixtureAna.setVisibility(View.GONE);
        conStanding.setVisibility(View.GONE);
        conTranfersAna.setVisibility(View.GONE);
        conResultsAna.setVisibility(View.GONE);

        // Both fonts are looked up from resources on every call; fontB marks the selected label
        // and fontN the others.
        final Typeface fontB = ResourcesCompat.getFont(this, R.font.pts57f);
        final Typeface fontN = ResourcesCompat.getFont(this, R.font.pts55f);

        txtStatistik.setTextColor(getResources().getColor(R.color.border_genel));
        txtStatistik.setTypeface(fontN);


        txtPlayer.setTextColor(getResources().getColor(R.color.border_genel));
        txtPlayer.setTypeface(fontN);

        txtFixture.setTextColor(getResources().getColor(R.color.border_genel));
        txtFixture.setTypeface(fontN);

        txtStanding.setTextColor(getResources().getColor(R.color.border_genel));
        txtStanding.setTypeface(fontN);

        txtTransfers.setTextColor(getResources().getColor(R.color.border_genel));
        txtTransfers.setTypeface(fontN);

        txtResults.setTextColor(getResources().getColor(R.color.border_genel));
        txtResults.setTypeface(fontN);

        // Stats is tested on its own and the other five in an else-if chain; since panel equals
        // only one value, exactly one of the six panels ends up visible. Any other value leaves
        // every panel hidden and every label plain.
        if (EnumTeamPanel.Stats == panel) {
            conStatistik.setVisibility(View.VISIBLE);
            txtStatistik.setTextColor(getResources().getColor(R.color.sari_ana_renk));
            txtStatistik.setTypeface(fontB);
        }

        if (EnumTeamPanel.Player == panel) {
            conPlayersAna.setVisibility(View.VISIBLE);
            txtPlayer.setTextColor(getResources().getColor(R.color.sari_ana_renk));
            txtPlayer.setTypeface(fontB);
        } else if (EnumTeamPanel.Resualts == panel) {
            conResultsAna.setVisibility(View.VISIBLE);
            txtResults.setTextColor(getResources().getColor(R.color.sari_ana_renk));
            txtResults.setTypeface(fontB);
        } else if (EnumTeamPanel.Fixture == panel) {
            conFixtureAna.setVisibility(View.VISIBLE);
            txtFixture.setTextColor(getResources().getColor(R.color.sari_ana_renk));
            txtFixture.setTypeface(fontB);
        } else if (EnumTeamPanel.Table == panel) {
            conStanding.setVisibility(View.VISIBLE);
            txtStanding.setTextColor(getResources().getColor(R.color.sari_ana_renk));
            txtStanding.setTypeface(fontB);
        } else if (EnumTeamPanel.Transfers == panel) {
            conTranfersAna.setVisibility(View.VISIBLE);
            txtTransfers.setTextColor(getResources().getColor(R.color.sari_ana_renk));
            txtTransfers.setTypeface(fontB);
        }
    }

    /**
     * Prepares shared state and starts the three requests that need no tab tap: team info,
     * statistics and the season list. With the platform's default AsyncTask executor, execute()
     * runs tasks one at a time in the order they were submitted, so these three, and any tab load
     * started later, queue behind each other.
     */
    public void VeriGetirStert() {

        inflater = (LayoutInflater) MainActivity.con.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        // Two Calendar instances are used because calendarSimdi is moved back after today's date
        // has been formatted from it; formatting after the add would lose today's value.
        Calendar calendarSimdi = Calendar.getInstance();
        Calendar calendarGelecek = Calendar.getInstance();
        // Locale.US keeps the formatted digits ASCII whatever the device language, since these
        // strings are sent as query parameters.
        SimpleDateFormat sdfTarih = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        strTarihSimdi = sdfTarih.format(calendarSimdi.getTime());
        // 6000 days is roughly 16.4 years, so the results window reaches about 16 years back and
        // the fixtures window about 16 years ahead of today.
        calendarSimdi.add(Calendar.DATE, -6000);
        strTarihGecmis = sdfTarih.format(calendarSimdi.getTime());
        calendarGelecek.add(Calendar.DATE, 6000);
        strTarihGelecek = sdfTarih.format(calendarGelecek.getTime());
        Log.d("asd", strTarihGecmis + " - " + strTarihGelecek);


        // The lists are created once here and afterwards only cleared, so they must exist before
        // any parse method or SeasonDegisti runs.
        modelFixtureItemArray = new ArrayList<>();
        modelResultsItemArray = new ArrayList<>();
        modelStandingArray = new ArrayList<>();
        modelPlayerArray = new ArrayList<>();
        modelLinesupStatsHomeArray = new ArrayList<>();

        modelAllSeasonsArray = new ArrayList<>();

        // These views are found here rather than in NesneleriBul; TeamInfoIsle and
        // TeamStatistikIsle write into them, so they must be assigned before the tasks below can
        // complete.
        txt_team_name = (TextView) findViewById(R.id.team_name);
        team_logo = (ImageView) findViewById(R.id.team_logo);
        team_country = (TextView) findViewById(R.id.team_country);
        team_founded = (TextView) findViewById(R.id.team_founded);
        venue_name = (TextView) findViewById(R.id.venue_name);
        venue_capacity = (TextView) findViewById(R.id.venue_capacity);
        venue_city = (TextView) findViewById(R.id.venue_city);
        venue_surface = (TextView) findViewById(R.id.venue_surface);
        venue_address = (TextView) findViewById(R.id.venue_address);
        venue_image = (ImageView) findViewById(R.id.venue_image);


        // Team info and the season list are loaded only here, once per screen; a season change
        // reloads statistics alone.
        new BackroundWorkerInfo().execute();
        new BWStatistik().execute();
        new BWorkerAllSeasons().execute();

    }

    /**
     * Resets every season-dependent part of the screen after a new season was picked. It empties
     * the model lists and row containers, zeroes the transfer grouping id, shows the loading
     * overlays again, forces the Statistics tab and clears the isStarted flags so each other tab
     * fetches again on its next tap. Only statistics are requested at once; team info and the
     * season list are kept as they are.
     */
    public void SeasonDegisti() {
        modelFixtureItemArray.clear();
        modelResultsItemArray.clear();
        modelStandingArray.clear();
        modelPlayerArray.clear();
        modelLinesupStatsHomeArray.clear();

        conFixture.removeAllViews();
        conResults.removeAllViews();
        conStandingOverall.removeAllViews();
        conStandingHome.removeAllViews();
        conStandingAway.removeAllViews();
        conPlayers.removeAllViews();
        ((LinearLayout) findViewById(R.id.conTransfer)).removeAllViews();
        // Zeroed so the first transfer row of the next load shows its player name even when it is
        // the same player that ended the previous list.
        transferLastPlayerID = 0;

        // The standing and results overlays are only toggled by visibility and never faded, so
        // they need no alpha reset.
        conStandingLoading.setVisibility(View.VISIBLE);
        // The fixture and player overlays were faded to alpha 0 by their last load.
        conFixtureLoading.setAlpha(1f);
        conPlayerLoading.setAlpha(1f);
        conFixtureLoading.setVisibility(View.VISIBLE);
        conResultsLoading.setVisibility(View.VISIBLE);
        conPlayerLoading.setVisibility(View.VISIBLE);

        // Statistics is the only panel reloaded right away, so it is the one made visible; its
        // overlay stays until TeamStatistikIsle hides it.
        PanellerGizleGoster(EnumTeamPanel.Stats);
        findViewById(R.id.conStatistikLoading).setVisibility(View.VISIBLE);

        // conWLD is not cleared here; TeamStatistikIsle empties it itself.
        isStartedFixtures = false;
        isStartedPlayer = false;
        isStartedStanding = false;
        isStartedTransfers = false;
        isStartedResults = false;

        // Reads the already updated season field when it runs, which is why the popup handler
        // assigns season before calling this method.
        new BWStatistik().execute();
    }

    /**
     * Fetches team and venue info for team_id and passes the body to TeamInfoIsle. Like the other
     * workers it sends a fixed browser User-Agent, allows 10 seconds to connect and 10 seconds to
     * read, and joins the body's lines without separators, which JSON parsing does not need.
     */
    public class BackroundWorkerInfo extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            String json_url = coreServerUrl + "/fixture/TeamsInfo?id=" + team_id;
            URL url;
            String res = "";
            try {
                url = new URL(json_url);
                URLConnection urlConnection = url.openConnection();
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                // try-with-resources closes the stream after reading, also when readLine throws
                // part way through.
                try (InputStream inputStream = urlConnection.getInputStream()) {
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder responseStrBuilder = new StringBuilder();
                    String inputStr;
                    // readLine strips line breaks, so the pieces are appended back to back into
                    // one string.
                    while ((inputStr = streamReader.readLine()) != null)
                        responseStrBuilder.append(inputStr);

                    res = responseStrBuilder.toString();
                }
            } catch (Exception e) {
                // Any failure, such as a timeout or an error status raised by getInputStream, is
                // only logged; onPostExecute still runs and TeamInfoIsle takes its JSON catch
                // path.
                Log.d("hata", e.toString());
                return res;
            }

            return res;
        }

        /**
         * onPostExecute runs on the UI thread, so the handler may touch views directly.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            TeamInfoIsle(result);
        }
    }

    /**
     * Fetches statistics for team_id, the current season and league_id. The season field is read
     * when the task runs, so after SeasonDegisti the newly picked value is sent.
     */
    public class BWStatistik extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // All three parameters are concatenated as plain text without URL encoding, so they
            // are expected to be plain ids and season strings.
            String json_url = coreServerUrl + "/fixture/TeamStatistik?team=" + team_id + "&season=" + season + "&league=" + league_id;
            URL url;
            String res = "";
            try {
                url = new URL(json_url);
                URLConnection urlConnection = url.openConnection();
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                try (InputStream inputStream = urlConnection.getInputStream()) {
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder responseStrBuilder = new StringBuilder();
                    String inputStr;
                    while ((inputStr = streamReader.readLine()) != null)
                        responseStrBuilder.append(inputStr);

                    res = responseStrBuilder.toString();
                }
            } catch (Exception e) {
                Log.d("hata", e.toString());
                return res;
            }

            return res;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            TeamStatistikIsle(result);
        }
    }

    /**
     * Fetches the list of available seasons. The URL carries no team or league, so the list is the
     * same for every team and is loaded only once.
     */
    public class BWorkerAllSeasons extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            String json_url = coreServerUrl + "/fixture/playerseason";
            URL url;
            String res = "";
            try {
                url = new URL(json_url);
                URLConnection urlConnection = url.openConnection();
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                try (InputStream inputStream = urlConnection.getInputStream()) {
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder responseStrBuilder = new StringBuilder();
                    String inputStr;
                    while ((inputStr = streamReader.readLine()) != null)
                        responseStrBuilder.append(inputStr);

                    res = responseStrBuilder.toString();
                }
            } catch (Exception e) {
                Log.d("hata", e.toString());
                return json_url;
            }

            return res;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            VeriIslemeAllSeason(result);
        }
    }

    /**
     * Fetches the squad with per-player statistics for team_id and the current season; it is
     * started from the Players tab and its body goes to VeriIslemeTeam.
     */
    public class BWorkerTeam extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            String json_url = coreServerUrl + "/fixture/PlayersTeam?team=" + team_id + "&season=" + season;
            URL url;
            String res = "";
            try {
                url = new URL(json_url);
                URLConnection urlConnection = url.openConnection();
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                try (InputStream inputStream = urlConnection.getInputStream()) {
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder responseStrBuilder = new StringBuilder();
                    String inputStr;
                    while ((inputStr = streamReader.readLine()) != null)
                        responseStrBuilder.append(inputStr);

                    res = responseStrBuilder.toString();
                }
            } catch (Exception e) {
                Log.d("hata", e.toString());
                return json_url;
            }

            return res;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            VeriIslemeTeam(result);
        }
    }

    /**
     * Fetches all transfers for team_id. The request has no season parameter, so after a season
     * change the next tap on Transfers loads the same list again.
     */
    public class BWTransfers extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            String json_url = coreServerUrl + "/fixture/TeamsTransfer?team=" + team_id;

            URL url;
            String res = "";
            try {
                url = new URL(json_url);
                URLConnection urlConnection = url.openConnection();
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                try (InputStream inputStream = urlConnection.getInputStream()) {
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder responseStrBuilder = new StringBuilder();
                    String inputStr;
                    while ((inputStr = streamReader.readLine()) != null)
                        responseStrBuilder.append(inputStr);

                    res = responseStrBuilder.toString();
                }
            } catch (Exception e) {
                Log.d("hata", e.toString());
                return json_url;
            }

            return res;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            TreansfersIsle(result);
        }
    }

    /**
     * Fetches the whole league table for league_id and season; the team itself is picked out later
     * only by comparing row ids with team_id.
     */
    public class BWorkerStanding extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            String json_url = coreServerUrl + "/fixture/StandingLong?league=" + league_id + "&season=" + season;
            URL url;
            String res = "";
            try {
                url = new URL(json_url);
                URLConnection urlConnection = url.openConnection();
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                try (InputStream inputStream = urlConnection.getInputStream()) {
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder responseStrBuilder = new StringBuilder();
                    String inputStr;
                    while ((inputStr = streamReader.readLine()) != null)
                        responseStrBuilder.append(inputStr);

                    res = responseStrBuilder.toString();
                }
            } catch (Exception e) {
                Log.d("hata", e.toString());
                return json_url;
            }

            return res;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            VeriIslemeStanding(result);
        }
    }

    /**
     * Fetches the team's matches from today up to strTarihGelecek for the current season, passing
     * the id of MainActivity.timeZone as the timezone parameter.
     */
    public class BackroundWorkerFixture extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            // The date bounds were fixed once in VeriGetirStert, so a screen left open past
            // midnight keeps using the earlier day as today.
            String json_url = coreServerUrl + "/fixture/TeamFixtures?from=" + strTarihSimdi + "&to=" + strTarihGelecek + "&team=" + team_id + "&timezone=" + MainActivity.timeZone.getID() + "&season=" + season;
            Log.d("asd", json_url);
            URL url;
            String res = "";
            try {
                url = new URL(json_url);
                URLConnection urlConnection = url.openConnection();
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                try (InputStream inputStream = urlConnection.getInputStream()) {
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder responseStrBuilder = new StringBuilder();
                    String inputStr;
                    while ((inputStr = streamReader.readLine()) != null)
                        responseStrBuilder.append(inputStr);

                    res = responseStrBuilder.toString();
                }
            } catch (Exception e) {
                Log.d("hata", e.toString());
                return res;
            }

            return res;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            VeriIslemeFixture(result);
        }
    }

    /**
     * Fetches past matches from strTarihGecmis up to today for the current season, with the same
     * timezone parameter as the fixture request; the body goes to VeriIslemeResults.
     */
    public class BackroundWorkerResults extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            String json_url = coreServerUrl + "/fixture/TeamResults?from=" + strTarihGecmis + "&to=" + strTarihSimdi + "&team=" + team_id + "&timezone=" + MainActivity.timeZone.getID() + "&season=" + season;
            Log.d("asd", json_url);
            URL url;
            String res = "";
            try {
                url = new URL(json_url);
                URLConnection urlConnection = url.openConnection();
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                try (InputStream inputStream = urlConnection.getInputStream()) {
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder responseStrBuilder = new StringBuilder();
                    String inputStr;
                    while ((inputStr = streamReader.readLine()) != null)
                        responseStrBuilder.append(inputStr);

                    res = responseStrBuilder.toString();
                }
            } catch (Exception e) {
                Log.d("hata", e.toString());
                return res;
            }

            return res;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            VeriIslemeResults(result);
        }
    }

    /**
     * Copies each element of the response array into modelAllSeasonsArray as a string, reverses
     * the list and only then makes the season label clickable; until this has run, tapping the
     * label does nothing. A parse failure is printed and the label stays without a listener.
     */
    void VeriIslemeAllSeason(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            // getJSONArray is called again on every pass and on every bound check; it returns the
            // same array each time, so the loop just walks it by index.
            for (int i = 0; i < jsonObject.getJSONArray("response").length(); i++) {
                modelAllSeasonsArray.add(jsonObject.getJSONArray("response").get(i).toString());
            }

            // Reversal flips the server order, so elements a, b, c appear in the popup as c, b, a.
            Collections.reverse(modelAllSeasonsArray);

            txtSeason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A new popup is built on every tap, styled through ContextThemeWrapper with
                    // FloatingPopupStyle and anchored to the tapped label.
                    ContextThemeWrapper ctw = new ContextThemeWrapper(getBaseContext(), R.style.FloatingPopupStyle);
                    PopupMenu popup = new PopupMenu(ctw, view);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            // The menu item's title is the season string itself, so it is used
                            // unchanged for the label and for every later request.
                            season = String.valueOf(item.getTitle());
                            txtSeason.setText(season);
                            Log.d("asd", season);

                            // Must come after season is assigned, because the statistics request
                            // that SeasonDegisti starts reads that field.
                            SeasonDegisti();

                            return false;
                        }
                    });

                    // Group, id and order are all the list index, so the items appear in list
                    // order and no two items share an id.
                    for (int i = 0; i < modelAllSeasonsArray.size(); i++) {
                        popup.getMenu().add(i, i, i, modelAllSeasonsArray.get(i));
                    }
                    popup.show();
                }
            });

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    void TeamInfoIsle(String json) {
        try {
            try {
                // The screen-view event is logged before any parsing, so it is sent even when the
                // response cannot be read.
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Info");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Team Detail Fragment Info");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "TeamDetailFragmentInfo");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);


                JSONObject jsonObject = new JSONObject(json);
                // Only the first element of response is used; an empty array throws JSONException,
                // and the header views keep whatever the layout showed.
                JSONObject jsonTeam = jsonObject.getJSONArray("response").getJSONObject(0).getJSONObject("team");
                JSONObject jsonVenue = jsonObject.getJSONArray("response").getJSONObject(0).getJSONObject("venue");

                txt_team_name.setText(jsonTeam.getString("name"));

                if (!jsonTeam.getString("name").isEmpty())
                    Glide.with(TeamDetailActivity.this).load(jsonTeam.getString("logo"))
                            .placeholder(getResources().getDrawable(R.drawable.ic_no_emblema))
                            .into(team_logo);

                // Each text value passes through StringIslemleri.NullToTire before it is
                // displayed, as in the statistics and squad views.
                team_founded.setText(StringIslemleri.NullToTire(jsonTeam.getString("founded")));

                team_country.setText(StringIslemleri.NullToTire(jsonTeam.getString("country")));

                venue_name.setText(StringIslemleri.NullToTire(jsonVenue.getString("name")));

                venue_capacity.setText(StringIslemleri.NullToTire(jsonVenue.getString("capacity")));

                venue_city.setText(StringIslemleri.NullToTire(jsonVenue.getString("city")));

                venue_surface.setText(StringIslemleri.NullToTire(jsonVenue.getString("surface")));

                venue_address.setText(StringIslemleri.NullToTire(jsonVenue.getString("address")));

                // The venue photo is requested only for a non-empty image string; ic_no_emblema is
                // shown as placeholder while Glide loads it.
                if (!jsonVenue.getString("image").isEmpty())
                    Glide.with(TeamDetailActivity.this).load(jsonVenue.getString("image")).placeholder(getResources().getDrawable(R.drawable.ic_no_emblema))
                            .into(venue_image);


            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            findViewById(R.id.conTitleLoading).setVisibility(View.GONE);
        } catch (Exception ex) {

        }
        // The overlay is hidden once inside and once after the outer try, so it goes away whether
        // parsing succeeds, fails with JSONException or throws anything else.
        findViewById(R.id.conTitleLoading).setVisibility(View.GONE);

    }

    /**
     * Fills the Statistics panel from the response object: form chips, played, win, draw and loss
     * counts, clean sheets, failed-to-score counts, goal totals and averages, and the biggest
     * streaks, wins, losses and goals. Fields are written in order, so a missing key stops at that
     * point and leaves the remaining views with their earlier text; the statistics overlay is
     * hidden in either case.
     */
    void TeamStatistikIsle(String json) {
        try {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Statistik");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Team Detail Fragment Statistik");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "TeamDetailFragmentStatistik");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

                LinearLayout conWLD = (LinearLayout) findViewById(R.id.conWLD);
                // Cleared first so that a reload after a season change replaces the form chips
                // instead of appending a second row of them.
                conWLD.removeAllViews();

                JSONObject jsonObject = new JSONObject(json);
                JSONObject response = jsonObject.getJSONObject("response");

                String form = response.getString("form");
                JSONObject fixtures = response.getJSONObject("fixtures");
                JSONObject clean_sheet = response.getJSONObject("clean_sheet");
                JSONObject failed_to_score = response.getJSONObject("failed_to_score");
                JSONObject goals = response.getJSONObject("goals");
                JSONObject biggest = response.getJSONObject("biggest");

                // Each character of form becomes one chip, in order: W on the green background, L
                // on red and D on grey. For example WWDLW gives five chips. Any other character
                // inflates a view that is never added.
                if (!form.isEmpty()) {
                    for (int y = 0; y < form.length(); y++) {

                        // Rows here and below are inflated with a null parent, so the root
                        // element's layout parameters from XML are not applied to them.
                        View view = inflater.inflate(R.layout.item_team_detay_wdl, null);
                        String wdl = String.valueOf(form.charAt(y));

                        if (wdl.equals("W")) {
                            TextView txtWLD = (TextView) view.findViewById(R.id.txtWLD);
                            txtWLD.setText(wdl);
                            txtWLD.setBackground(getResources().getDrawable(R.drawable.team_detay_wdl_bg_yesil));
                            conWLD.addView(view);
                        } else if (wdl.equals("L")) {
                            TextView txtWLD = (TextView) view.findViewById(R.id.txtWLD);
                            txtWLD.setText(wdl);
                            txtWLD.setBackground(getResources().getDrawable(R.drawable.team_detay_wdl_bg_kirmizi));
                            conWLD.addView(view);
                        } else if (wdl.equals("D")) {
                            TextView txtWLD = (TextView) view.findViewById(R.id.txtWLD);
                            txtWLD.setText(wdl);
                            txtWLD.setBackground(getResources().getDrawable(R.drawable.team_detay_wdl_bg_gri));
                            conWLD.addView(view);
                        }
                    }
                }

                ((TextView) findViewById(R.id.fixtures_played_home)).setText(StringIslemleri.NullToTire(fixtures.getJSONObject("played").getString("home")));
                ((TextView) findViewById(R.id.fixtures_played_away)).setText(StringIslemleri.NullToTire(fixtures.getJSONObject("played").getString("away")));
                ((TextView) findViewById(R.id.fixtures_played_total)).setText(StringIslemleri.NullToTire(fixtures.getJSONObject("played").getString("total")));

                ((TextView) findViewById(R.id.fixtures_wins_home)).setText(StringIslemleri.NullToTire(fixtures.getJSONObject("wins").getString("home")));
                ((TextView) findViewById(R.id.fixtures_wins_away)).setText(StringIslemleri.NullToTire(fixtures.getJSONObject("wins").getString("away")));
                ((TextView) findViewById(R.id.fixtures_wins_total)).setText(StringIslemleri.NullToTire(fixtures.getJSONObject("wins").getString("total")));

                ((TextView) findViewById(R.id.fixtures_draws_home)).setText(StringIslemleri.NullToTire(fixtures.getJSONObject("draws").getString("home")));
                ((TextView) findViewById(R.id.fixtures_draws_away)).setText(StringIslemleri.NullToTire(fixtures.getJSONObject("draws").getString("away")));
                ((TextView) findViewById(R.id.fixtures_draws_total)).setText(StringIslemleri.NullToTire(fixtures.getJSONObject("draws").getString("total")));

                ((TextView) findViewById(R.id.fixtures_loses_home)).setText(StringIslemleri.NullToTire(fixtures.getJSONObject("loses").getString("home")));
                ((TextView) findViewById(R.id.fixtures_loses_away)).setText(StringIslemleri.NullToTire(fixtures.getJSONObject("loses").getString("away")));
                ((TextView) findViewById(R.id.fixtures_loses_total)).setText(StringIslemleri.NullToTire(fixtures.getJSONObject("loses").getString("total")));

                ((TextView) findViewById(R.id.clean_sheet_home)).setText(StringIslemleri.NullToTire(clean_sheet.getString("home")));
                ((TextView) findViewById(R.id.clean_sheet_away)).setText(StringIslemleri.NullToTire(clean_sheet.getString("away")));
                ((TextView) findViewById(R.id.clean_sheet_total)).setText(StringIslemleri.NullToTire(clean_sheet.getString("total")));

                ((TextView) findViewById(R.id.failed_to_score_home)).setText(StringIslemleri.NullToTire(failed_to_score.getString("home")));
                ((TextView) findViewById(R.id.failed_to_score_away)).setText(StringIslemleri.NullToTire(failed_to_score.getString("away")));
                ((TextView) findViewById(R.id.failed_to_score_total)).setText(StringIslemleri.NullToTire(failed_to_score.getString("total")));

                ((TextView) findViewById(R.id.goals_for_total_home)).setText(StringIslemleri.NullToTire(goals.getJSONObject("for").getJSONObject("total").getString("home")));
                ((TextView) findViewById(R.id.goals_for_total_away)).setText(StringIslemleri.NullToTire(goals.getJSONObject("for").getJSONObject("total").getString("away")));
                ((TextView) findViewById(R.id.goals_for_total_total)).setText(StringIslemleri.NullToTire(goals.getJSONObject("for").getJSONObject("total").getString("total")));
                ((TextView) findViewById(R.id.goals_against_total_home)).setText(StringIslemleri.NullToTire(goals.getJSONObject("against").getJSONObject("total").getString("home")));
                ((TextView) findViewById(R.id.goals_against_total_away)).setText(StringIslemleri.NullToTire(goals.getJSONObject("against").getJSONObject("total").getString("away")));
                ((TextView) findViewById(R.id.goals_against_total_total)).setText(StringIslemleri.NullToTire(goals.getJSONObject("against").getJSONObject("total").getString("total")));

                ((TextView) findViewById(R.id.goals_for_average_home)).setText(StringIslemleri.NullToTire(goals.getJSONObject("for").getJSONObject("average").getString("home")));
                ((TextView) findViewById(R.id.goals_for_average_away)).setText(StringIslemleri.NullToTire(goals.getJSONObject("for").getJSONObject("average").getString("away")));
                ((TextView) findViewById(R.id.goals_for_average_total)).setText(StringIslemleri.NullToTire(goals.getJSONObject("for").getJSONObject("average").getString("total")));
                ((TextView) findViewById(R.id.goals_against_average_home)).setText(StringIslemleri.NullToTire(goals.getJSONObject("against").getJSONObject("average").getString("home")));
                ((TextView) findViewById(R.id.goals_against_average_away)).setText(StringIslemleri.NullToTire(goals.getJSONObject("against").getJSONObject("average").getString("away")));
                ((TextView) findViewById(R.id.goals_against_average_total)).setText(StringIslemleri.NullToTire(goals.getJSONObject("against").getJSONObject("average").getString("total")));


                ((TextView) findViewById(R.id.biggest_streak_wins)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("streak").getString("wins")));
                ((TextView) findViewById(R.id.biggest_streak_draws)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("streak").getString("draws")));
                ((TextView) findViewById(R.id.biggest_streak_loses)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("streak").getString("loses")));
                ((TextView) findViewById(R.id.biggest_wins_home)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("wins").getString("home")));
                ((TextView) findViewById(R.id.biggest_wins_away)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("wins").getString("away")));
                ((TextView) findViewById(R.id.biggest_loses_home)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("loses").getString("home")));
                ((TextView) findViewById(R.id.biggest_loses_away)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("loses").getString("away")));
                ((TextView) findViewById(R.id.biggest_goals_for_home)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("goals").getJSONObject("for").getString("home")));
                ((TextView) findViewById(R.id.biggest_goals_for_away)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("goals").getJSONObject("for").getString("away")));
                ((TextView) findViewById(R.id.biggest_goals_against_home)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("goals").getJSONObject("against").getString("home")));
                ((TextView) findViewById(R.id.biggest_goals_against_away)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("goals").getJSONObject("against").getString("away")));


            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            // Placed after the inner JSON catch, so a JSON error still hides the overlay; any
            // other exception skips this line and is swallowed by the outer catch.
            findViewById(R.id.conStatistikLoading).setVisibility(View.GONE);
        } catch (Exception ex) {

        }
    }

    /**
     * Parses past matches into ModelTeamFixture items, reverses them and adds one row per match to
     * conResults, showing both teams, badges, date, league and score and lighting up the winner's
     * name. Each row opens that match when tapped. When the list stays empty a no-data view is
     * added, and then the results overlay is hidden.
     */
    void VeriIslemeResults(String json) {
        try {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Results");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Team Detail Fragment Results");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "TeamDetailFragmentResults");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArray = jsonObject.getJSONArray("response");

                // Every field is read with get(...).toString(), so a JSON null arrives as the text
                // null instead of failing here; a missing key still throws and ends the whole
                // loop.
                for (int i = 0; i < jsonArray.length(); i++) {

                    ModelTeamFixture modelc = new ModelTeamFixture();
                    modelc.setMatch_id(jsonArray.getJSONObject(i).getJSONObject("fixture").get("id").toString());
                    modelc.setLeague_name(jsonArray.getJSONObject(i).getJSONObject("league").get("name").toString());
                    modelc.setMatch_hometeam_name(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("name").toString());
                    modelc.setMatch_awayteam_name(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("name").toString());
                    modelc.setTeam_home_badge(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("logo").toString());
                    modelc.setTeam_away_badge(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("logo").toString());

                    // Scores stay strings in the model; they are parsed to int only when the row
                    // is built below.
                    modelc.setMatch_hometeam_score(jsonArray.getJSONObject(i).getJSONObject("goals").get("home").toString());
                    modelc.setMatch_awayteam_score(jsonArray.getJSONObject(i).getJSONObject("goals").get("away").toString());

                    try {
                        // The server time is parsed without a zone or offset. Text after the
                        // seconds is ignored, e.g. "2021-05-01T18:30:00+00:00" gives 2021-05-01
                        // and 18:30.
                        SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        // The Calendar only carries the parsed moment; both formats below use the
                        // device's default zone, the same one the parser used, so date and time
                        // come out as written in the parsed text.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(sdfInput.parse(jsonArray.getJSONObject(i).getJSONObject("fixture").get("date").toString()));
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = sdf.format(calendar.getTime());
                        modelc.setMatch_date(dateString);
                        SimpleDateFormat sdft = new SimpleDateFormat("HH:mm");
                        modelc.setMatch_time(sdft.format(calendar.getTime()));
                    } catch (Exception ex) {
                        // When the date cannot be parsed, the raw server text is shown as the date
                        // and the match time stays unset.
                        modelc.setMatch_date(jsonArray.getJSONObject(i).getJSONObject("fixture").get("date").toString());
                        Log.e("asd", ex.getMessage());
                    }

                    modelResultsItemArray.add(modelc);
                }
                // Reversal inverts the server order before rows are built, so matches A, B, C
                // become rows C, B, A.
                Collections.reverse(modelResultsItemArray);
                for (int i = 0; i < modelResultsItemArray.size(); i++) {
                    try {
                        // Each row is built inside its own try, so a failure drops only that row
                        // and the loop carries on with the next match.
                        View view = inflater.inflate(R.layout.item_teamdetay_fixture, null);

                        TextView txtThmName1 = (TextView) view.findViewById(R.id.txtH2HTeamHome);
                        txtThmName1.setText(modelResultsItemArray.get(i).getMatch_hometeam_name());

                        TextView txtThmName2 = (TextView) view.findViewById(R.id.txtH2HTeamAway);
                        txtThmName2.setText(modelResultsItemArray.get(i).getMatch_awayteam_name());

                        TextView txtTarih = (TextView) view.findViewById(R.id.txtH2HTarih);
                        txtTarih.setText(modelResultsItemArray.get(i).getMatch_date());

                        // The view with id txtH2HTime holds the league name in this row; the
                        // fixture list uses the same layout the same way.
                        TextView txtLig = (TextView) view.findViewById(R.id.txtH2HTime);
                        txtLig.setText(modelResultsItemArray.get(i).getLeague_name());

                        TextView txtScore = (TextView) view.findViewById(R.id.txtH2HScore);
                        // For example a home score of 2 and an away score of 1 is shown as 2 : 1.
                        txtScore.setText(modelResultsItemArray.get(i).getMatch_hometeam_score() + " : " + modelResultsItemArray.get(i).getMatch_awayteam_score());


                        if (!modelResultsItemArray.get(i).getTeam_home_badge().isEmpty()) {
                            ImageView team1Badge = (ImageView) view.findViewById(R.id.txtH2HHomeLogo);
                            Picasso.get().load(modelResultsItemArray.get(i).getTeam_home_badge()).into(team1Badge);
                        }
                        if (!modelResultsItemArray.get(i).getTeam_away_badge().isEmpty()) {
                            ImageView team2Badge = (ImageView) view.findViewById(R.id.txtH2HAwayLogo);
                            Picasso.get().load(modelResultsItemArray.get(i).getTeam_away_badge()).into(team2Badge);
                        }

                        // For example 2 and 1 colors the home name, 1 and 2 the away name, and 1
                        // and 1 leaves both in the default color. A score that is not an integer
                        // throws here, before addView, so that row is dropped by the row catch.
                        int homeTeamScore = Integer.parseInt(modelResultsItemArray.get(i).getMatch_hometeam_score());
                        int awayTeamScore = Integer.parseInt(modelResultsItemArray.get(i).getMatch_awayteam_score());

                        if (homeTeamScore > awayTeamScore) {
                            txtThmName1.setTextColor(getResources().getColor(R.color.beyaz_text));
                        } else if (homeTeamScore < awayTeamScore) {
                            txtThmName2.setTextColor(getResources().getColor(R.color.beyaz_text));
                        }

                        // Copied into a local before the listener is made, so each row keeps its
                        // own match id.
                        String matchId = modelResultsItemArray.get(i).getMatch_id();

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ClickFixtureItem(matchId);
                            }
                        });

                        conResults.addView(view);

                    } catch (Exception ex) {

                    }
                }

            } catch (JSONException ex) {
                Log.d("asd hata", ex.getMessage());
                ex.printStackTrace();
            }

            // The no-data view is added whenever the list is still empty, including when the
            // response could not be parsed at all.
            if (modelResultsItemArray.size() == 0) {
                View view = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                conResults.addView(view);
            }

            // The results overlay is hidden at once, unlike the fixture and player overlays, which
            // fade; SeasonDegisti only has to make it visible again.
            conResultsLoading.setVisibility(View.GONE);

        } catch (Exception ex) {

        }
    }

    /**
     * Runs the ad check and opens the match, which loads itself from the id.
     */
    void ClickFixtureItem(String matchId) {

        MainActivity.ReklamKontrol();

        Bundle bundle = new Bundle();
        // MatchId is the only extra sent, so its key has to match the one MatchDetailActivity
        // reads.
        bundle.putString("MatchId", matchId);
        Intent intentMatch = new Intent(this, MatchDetailActivity.class);
        intentMatch.putExtras(bundle);
        startActivity(intentMatch);
    }

    /**
     * Parses upcoming matches the same way as VeriIslemeResults but keeps server order, shows the
     * kickoff time where results show a score, and colors no names. Rows open the match when
     * tapped, an empty list gets the no-data view, and the overlay fades out instead of being
     * hidden at once.
     */
    void VeriIslemeFixture(String json) {
        try {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "H2H");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Team Detail Fragment H2H");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "TeamDetailFragmentFixture");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArray = jsonObject.getJSONArray("response");

                for (int i = 0; i < jsonArray.length(); i++) {

                    ModelTeamFixture modelc = new ModelTeamFixture();
                    modelc.setMatch_id(jsonArray.getJSONObject(i).getJSONObject("fixture").get("id").toString());
                    modelc.setLeague_name(jsonArray.getJSONObject(i).getJSONObject("league").get("name").toString());
                    modelc.setMatch_hometeam_name(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("name").toString());
                    modelc.setMatch_awayteam_name(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("name").toString());
                    modelc.setTeam_home_badge(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("logo").toString());
                    modelc.setTeam_away_badge(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("logo").toString());

                    modelc.setMatch_hometeam_score(jsonArray.getJSONObject(i).getJSONObject("goals").get("home").toString());
                    modelc.setMatch_awayteam_score(jsonArray.getJSONObject(i).getJSONObject("goals").get("away").toString());

                    try {
                        // Same parsing as for results: any zone or offset after the seconds is not
                        // read, and only the date and the hours and minutes are kept.
                        SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(sdfInput.parse(jsonArray.getJSONObject(i).getJSONObject("fixture").get("date").toString()));
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = sdf.format(calendar.getTime());
                        modelc.setMatch_date(dateString);
                        SimpleDateFormat sdft = new SimpleDateFormat("HH:mm");
                        modelc.setMatch_time(sdft.format(calendar.getTime()));
                    } catch (Exception ex) {
                        // A date that cannot be parsed is shown raw; the time then stays unset, so
                        // the time slot of that row receives no value from the model.
                        modelc.setMatch_date(jsonArray.getJSONObject(i).getJSONObject("fixture").get("date").toString());
                        Log.e("asd", ex.getMessage());
                    }

                    modelFixtureItemArray.add(modelc);
                }

                // Rows are built in the order the matches were parsed, with no reversal, each
                // inside its own try so one bad item drops only its row.
                for (int i = 0; i < modelFixtureItemArray.size(); i++) {
                    try {
                        View view = inflater.inflate(R.layout.item_teamdetay_fixture, null);

                        TextView txtThmName1 = (TextView) view.findViewById(R.id.txtH2HTeamHome);
                        txtThmName1.setText(modelFixtureItemArray.get(i).getMatch_hometeam_name());

                        TextView txtThmName2 = (TextView) view.findViewById(R.id.txtH2HTeamAway);
                        txtThmName2.setText(modelFixtureItemArray.get(i).getMatch_awayteam_name());

                        TextView txtTarih = (TextView) view.findViewById(R.id.txtH2HTarih);
                        txtTarih.setText(modelFixtureItemArray.get(i).getMatch_date());

                        TextView txtLig = (TextView) view.findViewById(R.id.txtH2HTime);
                        txtLig.setText(modelFixtureItemArray.get(i).getLeague_name());

                        TextView txtScore = (TextView) view.findViewById(R.id.txtH2HScore);
                        // Upcoming matches have no final score, so the score slot shows the
                        // kickoff time, for example 18:30.
                        txtScore.setText(modelFixtureItemArray.get(i).getMatch_time());

                        if (!modelFixtureItemArray.get(i).getTeam_home_badge().isEmpty()) {
                            ImageView team1Badge = (ImageView) view.findViewById(R.id.txtH2HHomeLogo);
                            Picasso.get().load(modelFixtureItemArray.get(i).getTeam_home_badge()).into(team1Badge);
                        }
                        if (!modelFixtureItemArray.get(i).getTeam_away_badge().isEmpty()) {
                            ImageView team2Badge = (ImageView) view.findViewById(R.id.txtH2HAwayLogo);
                            Picasso.get().load(modelFixtureItemArray.get(i).getTeam_away_badge()).into(team2Badge);
                        }

                        String matchId = modelFixtureItemArray.get(i).getMatch_id();

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ClickFixtureItem(matchId);
                            }
                        });

                        conFixture.addView(view);

                    } catch (Exception ex) {

                    }
                }

            } catch (JSONException ex) {
                Log.d("asd hata", ex.getMessage());
                ex.printStackTrace();
            }

            // As with results, the no-data view depends on the list being empty, which also covers
            // a response that could not be parsed.
            if (modelFixtureItemArray.size() == 0) {
                View view = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                conFixture.addView(view);
            }

            // The overlay fades to transparent and is then removed. SeasonDegisti makes it visible
            // and opaque again.
            conFixtureLoading.animate().alpha(0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    conFixtureLoading.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

        } catch (Exception ex) {

        }
    }

    /**
     * Builds three tables from one league standings response: overall in server order with server
     * ranks, then home and away, each sorted by points counted from that venue's wins and draws
     * and numbered 1, 2, 3. The same list is re-sorted in place between tables, so each table is
     * fully built before the next sort. The team's own row is tinted in every table, and tapping
     * any row opens that team's page.
     */
    void VeriIslemeStanding(String json) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Standing");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Team Detail Fragment Standing");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "TeamDetailFragmentStanding");
            // Logged before parsing, so the event is sent even when the standings cannot be read.
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

            ((TextView) findViewById(R.id.txtStandingTitleOverview)).setText(league_name + " Table");
            ((TextView) findViewById(R.id.txtStandingTitleHome)).setText(league_name + " Table Home");
            ((TextView) findViewById(R.id.txtStandingTitleAway)).setText(league_name + " Table Away");

            JSONObject jsonObject = new JSONObject(json);

            JSONArray jsonArray;

            // Two response shapes are accepted: standings as a list of groups, of which only the
            // first group is used, or a flat list of rows. In the flat shape getJSONArray(0) finds
            // an object instead of an array and throws, and the catch reads standings itself as
            // the row list.
            try {
                jsonArray = jsonObject.getJSONArray("response").getJSONObject(0).getJSONObject("league").getJSONArray("standings").getJSONArray(0);
            } catch (Exception ex) {
                jsonArray = jsonObject.getJSONArray("response").getJSONObject(0).getJSONObject("league").getJSONArray("standings");
            }


            for (int i = 0; i < jsonArray.length(); i++) {

                ModelStanding modelc = new ModelStanding();
                modelc.setTeam_name(jsonArray.getJSONObject(i).getJSONObject("team").get("name").toString());
                modelc.setTeam_id(jsonArray.getJSONObject(i).getJSONObject("team").get("id").toString());

                // League id and name come from the response, not from the intent, so a tapped row
                // passes on the league that the server actually returned.
                modelc.setLeague_id(jsonObject.getJSONArray("response").getJSONObject(0).getJSONObject("league").get("id").toString());
                modelc.setLeague_name(jsonObject.getJSONArray("response").getJSONObject(0).getJSONObject("league").get("name").toString());

                modelc.setOverall_league_position(jsonArray.getJSONObject(i).get("rank").toString());
                modelc.setOverall_league_payed(jsonArray.getJSONObject(i).getJSONObject("all").get("played").toString());
                modelc.setOverall_league_W(jsonArray.getJSONObject(i).getJSONObject("all").get("win").toString());
                modelc.setOverall_league_D(jsonArray.getJSONObject(i).getJSONObject("all").get("draw").toString());
                modelc.setOverall_league_L(jsonArray.getJSONObject(i).getJSONObject("all").get("lose").toString());
                modelc.setOverall_league_GF(jsonArray.getJSONObject(i).getJSONObject("all").getJSONObject("goals").get("for").toString());
                modelc.setOverall_league_GA(jsonArray.getJSONObject(i).getJSONObject("all").getJSONObject("goals").get("against").toString());
                modelc.setOverall_league_PTS(jsonArray.getJSONObject(i).get("points").toString());
                modelc.setTeam_badge(jsonArray.getJSONObject(i).getJSONObject("team").get("logo").toString());


                // The answer has no home or away rank or points: points are counted from the wins
                // and draws, and the sorts below order those tables by them.
                modelc.setHome_league_position(jsonArray.getJSONObject(i).get("rank").toString());
                modelc.setHome_league_payed(jsonArray.getJSONObject(i).getJSONObject("home").get("played").toString());
                modelc.setHome_league_W(jsonArray.getJSONObject(i).getJSONObject("home").get("win").toString());
                modelc.setHome_league_D(jsonArray.getJSONObject(i).getJSONObject("home").get("draw").toString());
                modelc.setHome_league_L(jsonArray.getJSONObject(i).getJSONObject("home").get("lose").toString());
                modelc.setHome_league_GF(jsonArray.getJSONObject(i).getJSONObject("home").getJSONObject("goals").get("for").toString());
                modelc.setHome_league_GA(jsonArray.getJSONObject(i).getJSONObject("home").getJSONObject("goals").get("against").toString());
                // For example 5 home wins and 2 home draws give 3 * 5 + 2 = 17 points. getInt
                // throws for a value that is not a number, which ends the whole method in the
                // outer catch.
                modelc.setHome_league_PTS(String.valueOf(3 * jsonArray.getJSONObject(i).getJSONObject("home").getInt("win") + jsonArray.getJSONObject(i).getJSONObject("home").getInt("draw")));

                // The away position is also a copy of the overall rank; the away table shows its
                // own running index instead of this value.
                modelc.setAway_league_position(jsonArray.getJSONObject(i).get("rank").toString());
                modelc.setAway_league_payed(jsonArray.getJSONObject(i).getJSONObject("away").get("played").toString());
                modelc.setAway_league_W(jsonArray.getJSONObject(i).getJSONObject("away").get("win").toString());
                modelc.setAway_league_D(jsonArray.getJSONObject(i).getJSONObject("away").get("draw").toString());
                modelc.setAway_league_L(jsonArray.getJSONObject(i).getJSONObject("away").get("lose").toString());
                modelc.setAway_league_GF(jsonArray.getJSONObject(i).getJSONObject("away").getJSONObject("goals").get("for").toString());
                modelc.setAway_league_GA(jsonArray.getJSONObject(i).getJSONObject("away").getJSONObject("goals").get("against").toString());
                modelc.setAway_league_PTS(String.valueOf(3 * jsonArray.getJSONObject(i).getJSONObject("away").getInt("win") + jsonArray.getJSONObject(i).getJSONObject("away").getInt("draw")));

                modelStandingArray.add(modelc);
            }

            // Overall table: list order as received, with the server's rank in the index column.
            for (int i = 0; i < modelStandingArray.size(); i++) {
                //Hepsi
                View view = inflater.inflate(R.layout.item_mactchdetay_standing, null);

                TextView txtStandingIndex = (TextView) view.findViewById(R.id.txtStandingIndex);
                txtStandingIndex.setText(modelStandingArray.get(i).getOverall_league_position());

                TextView txtTeamName = (TextView) view.findViewById(R.id.txtStandingTeamName);
                txtTeamName.setText(modelStandingArray.get(i).getTeam_name());

                TextView txtStandingP = (TextView) view.findViewById(R.id.txtStandingP);
                txtStandingP.setText(modelStandingArray.get(i).getOverall_league_payed());

                TextView txtStandingW = (TextView) view.findViewById(R.id.txtStandingW);
                txtStandingW.setText(modelStandingArray.get(i).getOverall_league_W());

                TextView txtStandingD = (TextView) view.findViewById(R.id.txtStandingD);
                txtStandingD.setText(modelStandingArray.get(i).getOverall_league_D());

                TextView txtStandingL = (TextView) view.findViewById(R.id.txtStandingL);
                txtStandingL.setText(modelStandingArray.get(i).getOverall_league_L());

                TextView txtStandingArtiEksi = (TextView) view.findViewById(R.id.txtStandingArtiEksi);
                // This is printed as goals for:goals against, e.g. GF 25 and GA 10 gives "25:10".
                txtStandingArtiEksi.setText(modelStandingArray.get(i).getOverall_league_GF() + ":" + modelStandingArray.get(i).getOverall_league_GA());

                TextView txtStandingPts = (TextView) view.findViewById(R.id.txtStandingPts);
                txtStandingPts.setText(modelStandingArray.get(i).getOverall_league_PTS());

                if (!modelStandingArray.get(i).getTeam_badge().isEmpty()) {
                    ImageView homeBadge = (ImageView) view.findViewById(R.id.imgStandingLogo);
                    Picasso.get().load(modelStandingArray.get(i).getTeam_badge()).into(homeBadge);
                }

                String teamId = modelStandingArray.get(i).getTeam_id();

                // Both ids are strings, so the row is tinted only when the text matches team_id
                // exactly.
                if (teamId.equals(team_id)) {
                    LinearLayout layoutStanding = (LinearLayout) view.findViewById(R.id.layoutStandingItem);
                    layoutStanding.setBackgroundColor(getResources().getColor(R.color.birinci_koyu_renk));
                }

                // Copied into locals before the listener is made; the later sorts reorder the list
                // but do not change what this row opens.
                String leagueId = modelStandingArray.get(i).getLeague_id();
                String leagueName = modelStandingArray.get(i).getLeague_name();
                String teamName = modelStandingArray.get(i).getTeam_name();
                String teamBadge = modelStandingArray.get(i).getTeam_badge();

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // season here is the field read at tap time, so a row opens the tapped
                        // team for whatever season is current at that moment.
                        LinkFragmentTeamDetail(teamId, leagueId, leagueName, teamName, teamBadge, season);

                    }
                });

                conStandingOverall.addView(view);
                if (modelStandingArray.size() == 0) {
                    //Veri yok mesajı
                    View view2 = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                    conStandingOverall.addView(view2);
                }

            }

            try {
                // Example: 17 against 14 home points gives 14 - 17 = -3, so the 17-point team
                // comes first; on equal points, overall ranks 3 and 7 give 3 - 7 = -4, so rank 3
                // comes first.
                Collections.sort(modelStandingArray, new Comparator<ModelStanding>() {
                    public int compare(ModelStanding s1, ModelStanding s2) {

                        // The comparison is by home points, ties by overall position. A non-numeric
                        // value throws, which is logged, and the list keeps its previous order.
                        int puanFarki = Integer.parseInt(s2.getHome_league_PTS()) - Integer.parseInt(s1.getHome_league_PTS());
                        return puanFarki != 0 ? puanFarki : Integer.parseInt(s1.getOverall_league_position()) - Integer.parseInt(s2.getOverall_league_position());


                    }
                });
            } catch (Exception ex) {
                try {
                    Log.d("asd Error Collections", ex.getMessage());
                } catch (Exception exx) {
                    throw exx;
                }
            }


            // Home table: rows follow the sorted list, and the index column is the running
            // position i + 1, not a server rank.
            for (int i = 0; i < modelStandingArray.size(); i++) {
                //Ev Sahibi
                View view = inflater.inflate(R.layout.item_mactchdetay_standing, null);

                TextView txtStandingIndex = (TextView) view.findViewById(R.id.txtStandingIndex);
                // For example the third row shows 3 whatever that team's overall rank is.
                txtStandingIndex.setText(String.valueOf(i + 1));

                TextView txtTeamName = (TextView) view.findViewById(R.id.txtStandingTeamName);
                txtTeamName.setText(modelStandingArray.get(i).getTeam_name());

                TextView txtStandingP = (TextView) view.findViewById(R.id.txtStandingP);
                txtStandingP.setText(modelStandingArray.get(i).getHome_league_payed());

                TextView txtStandingW = (TextView) view.findViewById(R.id.txtStandingW);
                txtStandingW.setText(modelStandingArray.get(i).getHome_league_W());

                TextView txtStandingD = (TextView) view.findViewById(R.id.txtStandingD);
                txtStandingD.setText(modelStandingArray.get(i).getHome_league_D());

                TextView txtStandingL = (TextView) view.findViewById(R.id.txtStandingL);
                txtStandingL.setText(modelStandingArray.get(i).getHome_league_L());

                TextView txtStandingArtiEksi = (TextView) view.findViewById(R.id.txtStandingArtiEksi);
                // Home goals for and against, in the same for:against form as the overall table.
                txtStandingArtiEksi.setText(modelStandingArray.get(i).getHome_league_GF() + ":" + modelStandingArray.get(i).getHome_league_GA());

                TextView txtStandingPts = (TextView) view.findViewById(R.id.txtStandingPts);
                txtStandingPts.setText(modelStandingArray.get(i).getHome_league_PTS());

                if (!modelStandingArray.get(i).getTeam_badge().isEmpty()) {
                    ImageView homeBadge = (ImageView) view.findViewById(R.id.imgStandingLogo);
                    Picasso.get().load(modelStandingArray.get(i).getTeam_badge()).into(homeBadge);
                }

                String teamId = modelStandingArray.get(i).getTeam_id();

                if (teamId.equals(team_id)) {
                    LinearLayout layoutStanding = (LinearLayout) view.findViewById(R.id.layoutStandingItem);
                    layoutStanding.setBackgroundColor(getResources().getColor(R.color.birinci_koyu_renk));
                }

                String leagueId = modelStandingArray.get(i).getLeague_id();
                String leagueName = modelStandingArray.get(i).getLeague_name();
                String teamName = modelStandingArray.get(i).getTeam_name();
                String teamBadge = modelStandingArray.get(i).getTeam_badge();

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LinkFragmentTeamDetail(teamId, leagueId, leagueName, teamName, teamBadge, season);

                    }
                });


                conStandingHome.addView(view);
                if (modelStandingArray.size() == 0) {
                    //Veri yok mesajı
                    View view2 = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                    conStandingHome.addView(view2);
                }
            }

            try {
                // Same ordering as the home sort but on away points; here a parse failure is
                // swallowed without logging.
                Collections.sort(modelStandingArray, new Comparator<ModelStanding>() {
                    public int compare(ModelStanding s1, ModelStanding s2) {

                        int puanFarki = Integer.parseInt(s2.getAway_league_PTS()) - Integer.parseInt(s1.getAway_league_PTS());
                        return puanFarki != 0 ? puanFarki : Integer.parseInt(s1.getOverall_league_position()) - Integer.parseInt(s2.getOverall_league_position());
                    }
                });
            } catch (Exception ex) {

            }

            // Away table: built from the list as ordered by the away sort, again numbered by
            // running position.
            for (int i = 0; i < modelStandingArray.size(); i++) {
                //Deplasman
                View view = inflater.inflate(R.layout.item_mactchdetay_standing, null);

                TextView txtStandingIndex = (TextView) view.findViewById(R.id.txtStandingIndex);
                // As in the home table, the shown position is the row index plus one, for example
                // 1 for the team with the most away points.
                txtStandingIndex.setText(String.valueOf(i + 1));

                TextView txtTeamName = (TextView) view.findViewById(R.id.txtStandingTeamName);
                txtTeamName.setText(modelStandingArray.get(i).getTeam_name());

                TextView txtStandingP = (TextView) view.findViewById(R.id.txtStandingP);
                txtStandingP.setText(modelStandingArray.get(i).getAway_league_payed());

                TextView txtStandingW = (TextView) view.findViewById(R.id.txtStandingW);
                txtStandingW.setText(modelStandingArray.get(i).getAway_league_W());

                TextView txtStandingD = (TextView) view.findViewById(R.id.txtStandingD);
                txtStandingD.setText(modelStandingArray.get(i).getAway_league_D());

                TextView txtStandingL = (TextView) view.findViewById(R.id.txtStandingL);
                txtStandingL.setText(modelStandingArray.get(i).getAway_league_L());

                TextView txtStandingArtiEksi = (TextView) view.findViewById(R.id.txtStandingArtiEksi);
                txtStandingArtiEksi.setText(modelStandingArray.get(i).getAway_league_GF() + ":" + modelStandingArray.get(i).getAway_league_GA());

                TextView txtStandingPts = (TextView) view.findViewById(R.id.txtStandingPts);
                txtStandingPts.setText(modelStandingArray.get(i).getAway_league_PTS());

                if (!modelStandingArray.get(i).getTeam_badge().isEmpty()) {
                    ImageView homeBadge = (ImageView) view.findViewById(R.id.imgStandingLogo);
                    Picasso.get().load(modelStandingArray.get(i).getTeam_badge()).into(homeBadge);
                }

                String teamId = modelStandingArray.get(i).getTeam_id();

                if (teamId.equals(team_id)) {
                    LinearLayout layoutStanding = (LinearLayout) view.findViewById(R.id.layoutStandingItem);
                    layoutStanding.setBackgroundColor(getResources().getColor(R.color.birinci_koyu_renk));
                }

                String leagueId = modelStandingArray.get(i).getLeague_id();
                String leagueName = modelStandingArray.get(i).getLeague_name();
                String teamName = modelStandingArray.get(i).getTeam_name();
                String teamBadge = modelStandingArray.get(i).getTeam_badge();

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LinkFragmentTeamDetail(teamId, leagueId, leagueName, teamName, teamBadge, season);

                    }
                });
                conStandingAway.addView(view);
                if (modelStandingArray.size() == 0) {
                    //Veri yok mesajı
                    View view2 = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                    conStandingAway.addView(view2);
                }
            }

        } catch (Exception ex) {
            // Any failure while parsing or building lands here; rows already added before the
            // failure stay on screen.
            try {
                Log.d("asd Standing", ex.getMessage());
            } catch (Exception exx) {
                return;
            }
        }

        // When the list is empty, from an empty response or a failure before the first row was
        // parsed, each of the three tables gets its own no-data view before the overlay is hidden.
        try {
            if (modelStandingArray.size() == 0) {
                //Veri yok mesajı
                View view2 = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                conStandingOverall.addView(view2);
            }

            if (modelStandingArray.size() == 0) {
                //Veri yok mesajı
                View view2 = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                conStandingHome.addView(view2);
            }

            if (modelStandingArray.size() == 0) {
                //Veri yok mesajı
                View view2 = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                conStandingAway.addView(view2);
            }


            conStandingLoading.setVisibility(View.GONE);

        } catch (Exception ex) {

        }
    }

    /**
     * Opens another instance of this activity for a tapped team, passing the same six extras that
     * onCreate reads. The parameters team_name, badge and season hide the fields of the same
     * names, so the values passed in are the ones sent.
     */
    void LinkFragmentTeamDetail(String teamId, String leagueId, String leagueName, String team_name, String badge, String season) {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putString("league_id", leagueId);
        bundle.putString("league_name", leagueName);
        bundle.putString("team_name", team_name);
        bundle.putString("badge", badge);
        bundle.putString("season", season);
        // Each tap stacks a new team screen on top of this one; closing it returns here with this
        // team's state unchanged.
        Intent i = new Intent(this.getApplicationContext(), TeamDetailActivity.class);
        i.putExtras(bundle);
        startActivity(i);

    }

    ArrayList<ModelPlayer> modelPlayerArray;
    /**
     * Filled by VeriIslemeTeam with one entry per squad player; the row listeners read it by index
     * when tapped.
     */
    ArrayList<ModelPlayerStatistik> modelLinesupStatsHomeArray;
    /**
     * Season strings from BWorkerAllSeasons after reversal; each becomes one popup item in this
     * order.
     */
    ArrayList<String> modelAllSeasonsArray;

    /**
     * Player id of the last transfer row built, used by TreansfersIsle to group rows. It carries
     * over between calls until SeasonDegisti sets it back to 0.
     */
    int transferLastPlayerID = 0;

    /**
     * Parses the squad: for each player it takes the identity fields and the first entry of the
     * statistics array, stores them in modelLinesupStatsHomeArray and adds one row with name,
     * position, age, nationality, shirt number, goals, assists, rating and photo. Tapping a row
     * opens PlayerDetailActivity. If the list is empty afterwards a no-data view is added, and the
     * overlay fades out.
     */
    void VeriIslemeTeam(String json) {
        try {

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Players");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Team Detail Fragment Players");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "TeamDetailFragmentPlayers");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("response");

            // An empty array skips both loops and goes straight to the no-data view below.
            if (jsonArray.length() > 0) {
                for (int a = 0; a < jsonArray.length(); a++) {

                    ModelPlayerStatistik modelPlayerStatistik = new ModelPlayerStatistik();
                    modelPlayerStatistik.setPlayer_id(jsonArray.getJSONObject(a).getJSONObject("player").get("id").toString());
                    modelPlayerStatistik.setPlayer_name(jsonArray.getJSONObject(a).getJSONObject("player").get("name").toString());
                    modelPlayerStatistik.setPlayer_photo(jsonArray.getJSONObject(a).getJSONObject("player").get("photo").toString());
                    modelPlayerStatistik.setPlayer_age(jsonArray.getJSONObject(a).getJSONObject("player").get("age").toString());
                    modelPlayerStatistik.setPlayer_nationality(jsonArray.getJSONObject(a).getJSONObject("player").get("nationality").toString());


                    // Only statistics[0] is read and any further entries are ignored. An empty
                    // statistics array or a missing key throws here and jumps to the outer catch
                    // before any row is built, since rows are only made after all players are
                    // parsed.
                    modelPlayerStatistik.setGames_minutes(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("minutes"));
                    modelPlayerStatistik.setGames_number(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("number"));
                    modelPlayerStatistik.setGames_position(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("position"));
                    modelPlayerStatistik.setGames_rating(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("rating"));
                    modelPlayerStatistik.setGames_captain(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("captain"));

                    modelPlayerStatistik.setShots_total(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("shots").getString("total"));
                    modelPlayerStatistik.setShots_on(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("shots").getString("on"));

                    modelPlayerStatistik.setGoals_total(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("total"));
                    modelPlayerStatistik.setGoals_conceded(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("conceded"));
                    modelPlayerStatistik.setGoals_assists(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("assists"));
                    modelPlayerStatistik.setGoals_saves(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("saves"));

                    modelPlayerStatistik.setPasses_total(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("total"));
                    modelPlayerStatistik.setPasses_key(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("key"));
                    modelPlayerStatistik.setPasses_accuracy(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("accuracy"));

                    modelPlayerStatistik.setTackles_total(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("total"));
                    modelPlayerStatistik.setTackles_blocks(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("blocks"));
                    modelPlayerStatistik.setTackles_interceptions(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("interceptions"));

                    modelPlayerStatistik.setDuels_total(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("duels").getString("total"));
                    modelPlayerStatistik.setDuels_won(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("duels").getString("won"));

                    modelPlayerStatistik.setDribbles_attempts(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("attempts"));
                    modelPlayerStatistik.setDribbles_success(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("success"));
                    modelPlayerStatistik.setDribbles_past(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("past"));

                    modelPlayerStatistik.setFouls_drawn(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("fouls").getString("drawn"));
                    modelPlayerStatistik.setFouls_committed(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("fouls").getString("committed"));

                    modelPlayerStatistik.setCards_yellow(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("cards").getString("yellow"));
                    modelPlayerStatistik.setCards_red(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("cards").getString("red"));

                    modelPlayerStatistik.setPenalty_won(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("won"));
                    modelPlayerStatistik.setPenalty_commited(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("commited"));
                    modelPlayerStatistik.setPenalty_scored(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("scored"));
                    modelPlayerStatistik.setPenalty_missed(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("missed"));
                    modelPlayerStatistik.setPenalty_saved(jsonArray.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("saved"));

                    modelLinesupStatsHomeArray.add(modelPlayerStatistik);
                }

                // Rows are added in the order the players arrived; nothing here groups or sorts
                // them by position.
                for (int i = 0; i < modelLinesupStatsHomeArray.size(); i++) {
                    View view = inflater.inflate(R.layout.item_team_detay_player, null);

                    TextView playerName = (TextView) view.findViewById(R.id.txtPlayerName);
                    playerName.setText(modelLinesupStatsHomeArray.get(i).getPlayer_name());

                    TextView player_position = (TextView) view.findViewById(R.id.txtPlayerDetatil);
                    // For example a goalkeeper aged 25 from Spain shows Goalkeeper • Age.25 •
                    // Spain.
                    player_position.setText(modelLinesupStatsHomeArray.get(i).getGames_position() + " • Age." + modelLinesupStatsHomeArray.get(i).getPlayer_age() + " • " + modelLinesupStatsHomeArray.get(i).getPlayer_nationality());


                    TextView player_no = (TextView) view.findViewById(R.id.player_no);
                    player_no.setText(StringIslemleri.NullToTire(modelLinesupStatsHomeArray.get(i).getGames_number()));

                    TextView player_goals = (TextView) view.findViewById(R.id.player_goals);
                    player_goals.setText(StringIslemleri.NullToTire(modelLinesupStatsHomeArray.get(i).getGoals_total()));

                    TextView player_assists = (TextView) view.findViewById(R.id.player_assists);
                    player_assists.setText(StringIslemleri.NullToTire(modelLinesupStatsHomeArray.get(i).getGoals_assists()));

                    TextView player_rating = (TextView) view.findViewById(R.id.txtReting);
                    // The rating is shown through StringIslemleri.RatingDuzenle, while the counts
                    // above use NullToTire.
                    player_rating.setText(StringIslemleri.RatingDuzenle(modelLinesupStatsHomeArray.get(i).getGames_rating()));

                    CircleImageView player_logo = (CircleImageView) view.findViewById(R.id.imgPlayer);

                    String playerPhoto = modelLinesupStatsHomeArray.get(i).getPlayer_photo();
                    // The photo is requested only for a non-empty URL, with ic_avatar_player as
                    // placeholder while it loads.
                    if (!playerPhoto.isEmpty())
                        Glide.with(TeamDetailActivity.this)
                                .load(playerPhoto)
                                .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                                .into(player_logo);

                    // The index is captured instead of the id, so the listener looks the player up
                    // in the list at tap time.
                    final int finalI = i;

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent i = new Intent(getApplicationContext(), PlayerDetailActivity.class);
                            i.putExtra("id", modelLinesupStatsHomeArray.get(finalI).getPlayer_id());
                            // The season is passed under the extra key sezon, not season, next to
                            // the player id under id.
                            i.putExtra("sezon", season);
                            startActivity(i);
                        }
                    });


                    conPlayers.addView(view);
                }
            }

        } catch (Exception ex) {
            try {
                Log.d("asd players", ex.getMessage());
            } catch (Exception exx) {
                return;
            }
        }

        // Runs even after a parse failure, so the overlay goes away and an empty list still gets
        // its no-data view.
        try {
            if (modelLinesupStatsHomeArray.size() == 0) {
                //Veri yok mesajı
                View view2 = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                conPlayers.addView(view2);
            }

            // Faded out like the fixture overlay, and hidden when the fade ends; SeasonDegisti
            // restores its alpha before the next load.
            conPlayerLoading.animate().alpha(0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    conPlayerLoading.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Lists every transfer of every player in the response as one row with date, type, old and new
     * club names and logos, appended to conTransfer. Consecutive rows for the same player show the
     * name only once. The no-data view depends on the number of players in the response, and the
     * overlay is hidden afterwards unless an exception other than JSONException escapes.
     */
    void TreansfersIsle(String json) {
        try {

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Transfer");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Team Detail Fragment Transfer");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "TeamDetailFragmentTransfer");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

            LinearLayout conTransfer = (LinearLayout) findViewById(R.id.conTransfer);

            try {

                JSONObject mainObject = new JSONObject(json);

                JSONArray response = mainObject.getJSONArray("response");

                for (int i = 0; i < response.length(); i++) {

                    String player_name = response.getJSONObject(i).getJSONObject("player").getString("name");
                    // getInt also accepts a numeric string and throws for anything else, which
                    // ends parsing at this player with the earlier rows kept.
                    int player_id = response.getJSONObject(i).getJSONObject("player").getInt("id");

                    JSONArray transfers = response.getJSONObject(i).getJSONArray("transfers");

                    for (int a = 0; a < transfers.length(); a++) {
                        View view = inflater.inflate(R.layout.item_player_detail_transfer, null, false);

                        TextView txtPlayerName = (TextView) view.findViewById(R.id.player_name);

                        // Example: transfers belonging to players 10, 10, 10 and 22 show the name
                        // on rows 1 and 4 only, since rows 2 and 3 follow a row of the same
                        // player.
                        if (transferLastPlayerID == player_id) {
                            txtPlayerName.setVisibility(View.GONE);
                        } else {
                            txtPlayerName.setVisibility(View.VISIBLE);
                        }
                        // Updated on every row, so each comparison is with the row built just
                        // before it, across players as well.
                        transferLastPlayerID = player_id;

                        txtPlayerName.setText(player_name);

                        ((TextView) view.findViewById(R.id.date)).setText(transfers.getJSONObject(a).getString("date"));

                        ((TextView) view.findViewById(R.id.type)).setText(transfers.getJSONObject(a).getString("type"));

                        ((TextView) view.findViewById(R.id.teams_out_name)).setText(transfers.getJSONObject(a).getJSONObject("teams").getJSONObject("out").getString("name"));

                        ((TextView) view.findViewById(R.id.teams_in_name)).setText(transfers.getJSONObject(a).getJSONObject("teams").getJSONObject("in").getString("name"));

                        ImageView teams_out_logo = (ImageView) view.findViewById(R.id.teams_out_logo);
                        String outLogo = transfers.getJSONObject(a).getJSONObject("teams").getJSONObject("out").getString("logo");
                        // Each club logo is requested only for a non-empty URL, with
                        // ic_avatar_player as placeholder.
                        if (!outLogo.isEmpty())
                            Glide.with(TeamDetailActivity.this)
                                    .load(outLogo)
                                    .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                                    .into(teams_out_logo);

                        ImageView teams_in_logo = (ImageView) view.findViewById(R.id.teams_in_logo);
                        String inLogo = transfers.getJSONObject(a).getJSONObject("teams").getJSONObject("in").getString("logo");
                        if (!inLogo.isEmpty())
                            Glide.with(TeamDetailActivity.this)
                                    .load(inLogo)
                                    .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                                    .into(teams_in_logo);

                        conTransfer.addView(view);
                    }

                }

                // Counts players, not transfers: players whose transfer lists are empty add no
                // rows, and the no-data view appears only when response itself has no entries.
                if (response.length() == 0) {
                    View view = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                    conTransfer.addView(view);
                }

            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            // Hidden after the rows are built, and also after a JSON error, because the inner
            // catch returns control here.
            conTransferLoading.setVisibility(View.GONE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds the menu_matchdetay items and sets the action bar title to Team Detail each time the
     * options menu is created.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.menu_matchdetay, menu);

        getSupportActionBar().setTitle("Team Detail");

        return true;
    }

    /**
     * Passes every item to the default handling; the up arrow is handled by the toolbar listener
     * set in onCreate.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

}
