/*
 * Shows one football player's profile: a season selector, per-season statistics cards, trophies
 * and transfers, each fetched as JSON from the app's server by a background worker and turned into
 * inflated rows on the UI thread. onCreate reads the player id and starting season from the intent
 * and queues two requests: the season list and the statistics for that season. The statistics
 * response fills the shared header, builds one card per team and league, and fades out the loading
 * overlays. Tapping a season clears the cards, stores the new season in strPlayerSezon and reruns
 * the statistics worker, which reads that field when it builds its URL. The Info tab starts the
 * trophies and transfers requests the first time it is opened.
 */
package sport.livescore.livescoresfootball.activitys;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sport.livescore.livescoresfootball.MainActivity;
import sport.livescore.livescoresfootball.R;
import sport.livescore.livescoresfootball.Reklam;
import sport.livescore.livescoresfootball.adapter.StringIslemleri;
import sport.livescore.livescoresfootball.modeller.ModelPlayerDetayStatistik;
import sport.livescore.livescoresfootball.modeller.ModelPlayerInfo;

/**
 * Views and flags are read and written only on the UI thread: in onCreate, in click handlers and
 * in the workers' onPostExecute callbacks. The doInBackground methods read only coreServerUrl,
 * strPlayerId and strPlayerSezon.
 */
public class PlayerDetailActivity extends AppCompatActivity {
    /**
     * strPlayerId comes from the "id" extra and goes into every request except the season list.
     * strPlayerSezon starts as the "sezon" extra and is replaced on each season tap.
     * BWorkerPlayerStatistik reads it when its background work runs, so it must be assigned before
     * that worker is executed.
     */
    String strPlayerId, strPlayerSezon;
    String coreServerUrl;
    /**
     * playerStatistikArray holds the rows of the latest statistics response only, because it is
     * cleared at the start of each parse.
     */
    ArrayList<ModelPlayerDetayStatistik> playerStatistikArray;
    /**
     * sezonArray holds the season strings in display order, which is the reverse of the server's
     * order.
     */
    ArrayList<String> sezonArray;
    LayoutInflater inflater;
    LinearLayout con_sezonar,con_trophies,con_transfers;
    /**
     * One shared object, overwritten field by field on each statistics response and then read by
     * PlayerVeriIsle to fill the header.
     */
    ModelPlayerInfo modelPlayerInfo;
    NestedScrollView nestedScrollView;
    /**
     * The three Loading frames are overlays that AnimatedHide fades out. conStatistilAll and
     * conInfoAll are the two tab panes; each tab click makes one visible and hides the other.
     */
    FrameLayout conTitleLoading,conStatistikLoading,conInfoLoading,conStatistilAll,conInfoAll;
    /**
     * isIlkDeger lets only the first statistics card ever built write the header's team name,
     * position and logo. It turns false after that card and nothing sets it back to true, so later
     * seasons leave that part of the header unchanged. isInfoBaslatildimi makes the trophies and
     * transfers requests run once per activity instance.
     */
    boolean isIlkDeger = true,isIlkArrayDeger=false,isInfoBaslatildimi=false;
    LinearLayout continer_full_analistik;
    FirebaseAnalytics mFirebaseAnalytics;
    TextView txtBtnStats,txtBtnInfo;
    Toolbar toolbar;
    CollapsingToolbarLayout toolBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_detail);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolBarLayout = findViewById(R.id.closeing_toolbar);
        // The collapsing title starts as the activity title and is replaced by the player's name
        // in PlayerVeriIsle once statistics arrive.
        toolBarLayout.setTitle(getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's back arrow closes the activity directly, without going through
        // onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The inflater comes from MainActivity's static context, not from this activity. Every row
        // is inflated with a null parent and added by hand, so the row root's layout_ attributes
        // are dropped and the container's default layout params apply.
        inflater = (LayoutInflater) MainActivity.con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Intent intent = getIntent();
        // If an extra is absent the field is null. The workers' string concatenation then puts the
        // literal text "null" into the URL.
        strPlayerId          = intent.getStringExtra("id");
        strPlayerSezon     = intent.getStringExtra("sezon");
        // Base address shared by all four workers; each one appends its own path.
        coreServerUrl      = getResources().getString(R.string.core_server_url);
        playerStatistikArray = new ArrayList<ModelPlayerDetayStatistik>();
        sezonArray           = new ArrayList<String>();
        modelPlayerInfo            = new ModelPlayerInfo();
        nestedScrollView           = (NestedScrollView)findViewById(R.id.nestedScrollView);
        continer_full_analistik = (LinearLayout) findViewById(R.id.continer_full_analistik);
        con_sezonar             = (LinearLayout) findViewById(R.id.con_sezonar);
        con_transfers           = (LinearLayout) findViewById(R.id.con_transfers);
        con_trophies            = (LinearLayout) findViewById(R.id.con_trophies);
        conTitleLoading         = (FrameLayout) findViewById(R.id.conTitleLoading);
        conStatistikLoading     = (FrameLayout) findViewById(R.id.conStatistikLoading);
        conInfoLoading          = (FrameLayout) findViewById(R.id.conInfoLoading);
        conInfoAll              = (FrameLayout) findViewById(R.id.conInfoAll);
        conStatistilAll         = (FrameLayout) findViewById(R.id.conStatistilAll);
        txtBtnStats             = (TextView)findViewById(R.id.txtBtnStats);
        txtBtnInfo          = (TextView)findViewById(R.id.txtBtnInfo);
        // execute() queues these on AsyncTask's serial executor, so the season request finishes
        // its background work before the statistics request starts. Their onPostExecute calls
        // therefore arrive in that order.
        new BWorkerPlayerSeason().execute();
        new BWorkerPlayerStatistik().execute();
        // Tab listeners are attached after the requests are queued. A tap before the responses
        // arrive only switches panes.
        Anabutonlar();
        // MainActivity.ReklamKontrol is called here and again on every tab or season tap.
        MainActivity.ReklamKontrol();
        AdView mAdView = findViewById(R.id.adView);
        LinearLayout banner_container = findViewById(R.id.banner_container);
        // The ad helper is given the banner views and the scroll view before it is started.
        Reklam reklam = new Reklam(this,mAdView,banner_container,nestedScrollView);
        reklam.ReklamlarStart();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // One screen_view event with fixed names is logged each time the activity is created.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "PlayerDetailActivty");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "PlayerDetailActivty");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "PlayerDetailActivty");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Wires the two tab labels. Each click first greys both labels through AnabutonlarDizayn and
     * then colors the tapped one, so swapping those two steps would leave neither label
     * highlighted.
     */
    void Anabutonlar(){
        txtBtnStats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnabutonlarDizayn();
                conInfoAll.setVisibility(View.GONE);
                conStatistilAll.setVisibility(View.VISIBLE);
                txtBtnStats.setTextColor(getResources().getColor(R.color.sari_ana_renk));
            }
        });
        txtBtnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnabutonlarDizayn();
                conInfoAll.setVisibility(View.VISIBLE);
                conStatistilAll.setVisibility(View.GONE);
                txtBtnInfo.setTextColor(getResources().getColor(R.color.sari_ana_renk));
                // Trophies and transfers are fetched lazily on the first Info tap only. Their
                // parsers append to con_trophies and con_transfers without clearing them, so
                // without this flag every repeat tap would add duplicate rows.
                if(!isInfoBaslatildimi){
                    // These two queue on the serial executor behind any statistics request that is
                    // still running, so the Info pane waits for it.
                    new BWorkerPlayerTrophies().execute();
                    new BWorkerPlayerTransfers().execute();
                    isInfoBaslatildimi = true;
                }
            }
        });
    }

    /**
     * Resets both tab labels to the inactive color; callers then color the active one.
     */
    void AnabutonlarDizayn(){
        txtBtnInfo.setTextColor(getResources().getColor(R.color.text_koyu_bir));
        txtBtnStats.setTextColor(getResources().getColor(R.color.text_koyu_bir));
        MainActivity.ReklamKontrol();
    }

    /**
     * Expects {"response":[...]} holding season strings and reverses them for display. Example:
     * ["2019","2020","2021"] is shown as 2021, 2020, 2019. A failed request hands over the URL
     * text instead of JSON, which throws JSONException here, so the selector stays empty.
     */
    void PlayerSeasonIsle(String st){
        try {
            JSONObject json = new JSONObject(st);
            JSONArray result = json.getJSONArray("response");
            for (int i = 0; i < result.length(); i++) {
                sezonArray.add(result.getString(i));
            }
            Collections.reverse(sezonArray);
            SezonArrayDok();
        } catch (JSONException e) {
            Log.d("asd",e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the season selector from sezonArray; clearing first stops a repeat call from
     * doubling the rows. Only a row whose text exactly equals strPlayerSezon is drawn white. If
     * none matches, for example when the extra was null, no row is highlighted.
     */
    void SezonArrayDok(){
        con_sezonar.removeAllViews();
        for(int i = 0 ; i < sezonArray.size() ; i ++){
            View layout = inflater.inflate(R.layout.item_player_detail_sezon, null,false);
            TextView txtSezon        = (TextView)layout.findViewById(R.id.txtSezon);
            txtSezon.setText(sezonArray.get(i));
            if(sezonArray.get(i).equals(strPlayerSezon)){
                txtSezon.setTextColor(getResources().getColor(R.color.beyaz_text));
            }
            // Per-iteration copy: each anonymous listener keeps its own season string and
            // TextView, since the loop index cannot be captured.
            String finalSezon = sezonArray.get(i);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClicedSezon(txtSezon,finalSezon);
                }
            });
            con_sezonar.addView(layout);
        }
    }

    /**
     * Order matters here. The old cards are removed and strPlayerSezon is set before the worker
     * starts, because the worker reads the field when it builds its URL. SezonStyleduzenle greys
     * every label, so the tapped label is colored only after it. Tapping the season already shown
     * fetches it again.
     */
    void ClicedSezon(TextView txttag ,String sezon){
        PlayerStatistikDuzenle();
        isIlkArrayDeger = false;
        strPlayerSezon = sezon;
        new BWorkerPlayerStatistik().execute();
        SezonStyleduzenle();
        txttag.setTextColor(getResources().getColor(R.color.beyaz_text));
        MainActivity.ReklamKontrol();
    }

    void SezonStyleduzenle(){
        // AnimatedHide left it at alpha 0.
        conStatistikLoading.setAlpha(1f);
        // Visibility is restored as well as alpha, because the end of the earlier fade set the
        // overlay to GONE.
        conStatistikLoading.setVisibility(View.VISIBLE);
        // Assumes every child of con_sezonar was inflated from item_player_detail_sezon, as
        // SezonArrayDok does, so that txtSezon is found in each one.
        for(int i = 0; i < con_sezonar.getChildCount() ; i++){
            View layout = con_sezonar.getChildAt(i);
            TextView txtSezon = (TextView)layout.findViewById(R.id.txtSezon);
            txtSezon.setTextColor(getResources().getColor(R.color.text_koyu_bir));
        }
    }

    void PlayerStatistikDuzenle(){
        if(continer_full_analistik != null){
            continer_full_analistik.removeAllViews();
        }
    }

    /**
     * Rebuilds the statistics list from one response. The list and the shown cards are cleared
     * first so that switching seasons, even twice before an answer, does not mix rows from
     * different seasons. The loaders are hidden whether parsing succeeds or fails.
     */
    void PlayerStatitikIsle(String st){
        PlayerStatistikDuzenle();
        try {
            playerStatistikArray.clear();
            JSONObject json = new JSONObject(st);
            JSONArray response = json.getJSONArray("response");
            // Only the first element of "response" is read; it carries a "player" object and a
            // "statistics" array. An empty array throws here, so the code drops to the no-data
            // card.
            JSONObject convertedObject = response.getJSONObject(0);
            // getString and getJSONObject throw when a key is missing, so a single absent field
            // ends the parse of the whole response at that point.
            modelPlayerInfo.setPlayer_id(convertedObject.getJSONObject("player").getString("id"));
            modelPlayerInfo.setPlayer_name(convertedObject.getJSONObject("player").getString("name"));
            modelPlayerInfo.setPlayer_firstname(convertedObject.getJSONObject("player").getString("firstname"));
            modelPlayerInfo.setPlayer_lastname(convertedObject.getJSONObject("player").getString("lastname"));
            modelPlayerInfo.setPlayer_age(convertedObject.getJSONObject("player").getString("age"));
            modelPlayerInfo.setPlayer_birth_date(convertedObject.getJSONObject("player").getJSONObject("birth").getString("date"));
            modelPlayerInfo.setPlayer_birth_place(convertedObject.getJSONObject("player").getJSONObject("birth").getString("place"));
            modelPlayerInfo.setPlayer_birth_country(convertedObject.getJSONObject("player").getJSONObject("birth").getString("country"));
            modelPlayerInfo.setPlayer_nationality(convertedObject.getJSONObject("player").getString("nationality"));
            modelPlayerInfo.setPlayer_height(convertedObject.getJSONObject("player").getString("height"));
            modelPlayerInfo.setPlayer_weight(convertedObject.getJSONObject("player").getString("weight"));
            modelPlayerInfo.setPlayer_injured(convertedObject.getJSONObject("player").getString("injured"));
            modelPlayerInfo.setPlayer_photo(convertedObject.getJSONObject("player").getString("photo"));
            JSONArray statistics = convertedObject.getJSONArray("statistics");
            // Each statistics entry is one team and league in the season and becomes one model. A
            // model is added only after all of its fields are set, so a row that fails partway is
            // never added.
            for (int i = 0; i < statistics.length(); i++) {
                ModelPlayerDetayStatistik modelPlayerDetayStatistik = new ModelPlayerDetayStatistik();
                modelPlayerDetayStatistik.setTeam_id(statistics.getJSONObject(i).getJSONObject("team").getString("id"));
                modelPlayerDetayStatistik.setTeam_logo(statistics.getJSONObject(i).getJSONObject("team").getString("logo"));
                modelPlayerDetayStatistik.setTeam_name(statistics.getJSONObject(i).getJSONObject("team").getString("name"));
                modelPlayerDetayStatistik.setLeague_id(statistics.getJSONObject(i).getJSONObject("league").getString("id"));
                modelPlayerDetayStatistik.setLeague_logo(statistics.getJSONObject(i).getJSONObject("league").getString("logo"));
                modelPlayerDetayStatistik.setLeague_name(statistics.getJSONObject(i).getJSONObject("league").getString("name"));
                modelPlayerDetayStatistik.setLeague_country(statistics.getJSONObject(i).getJSONObject("league").getString("country"));
                modelPlayerDetayStatistik.setLeague_flag(statistics.getJSONObject(i).getJSONObject("league").getString("flag"));
                modelPlayerDetayStatistik.setLeague_season(statistics.getJSONObject(i).getJSONObject("league").getString("season"));
                modelPlayerDetayStatistik.setGames_minutes(statistics.getJSONObject(i).getJSONObject("games").getString("minutes"));
                modelPlayerDetayStatistik.setGames_number(statistics.getJSONObject(i).getJSONObject("games").getString("number"));
                modelPlayerDetayStatistik.setGames_position(statistics.getJSONObject(i).getJSONObject("games").getString("position"));
                modelPlayerDetayStatistik.setGames_rating(statistics.getJSONObject(i).getJSONObject("games").getString("rating"));
                modelPlayerDetayStatistik.setGames_captain(statistics.getJSONObject(i).getJSONObject("games").getString("captain"));
                modelPlayerDetayStatistik.setGames_lineups(statistics.getJSONObject(i).getJSONObject("games").getString("lineups"));
                modelPlayerDetayStatistik.setShots_total(statistics.getJSONObject(i).getJSONObject("shots").getString("total"));
                modelPlayerDetayStatistik.setShots_on(statistics.getJSONObject(i).getJSONObject("shots").getString("on"));
                modelPlayerDetayStatistik.setGoals_total(statistics.getJSONObject(i).getJSONObject("goals").getString("total"));
                modelPlayerDetayStatistik.setGoals_conceded(statistics.getJSONObject(i).getJSONObject("goals").getString("conceded"));
                modelPlayerDetayStatistik.setGoals_assists(statistics.getJSONObject(i).getJSONObject("goals").getString("assists"));
                modelPlayerDetayStatistik.setGoals_saves(statistics.getJSONObject(i).getJSONObject("goals").getString("saves"));
                modelPlayerDetayStatistik.setPasses_total(statistics.getJSONObject(i).getJSONObject("passes").getString("total"));
                modelPlayerDetayStatistik.setPasses_key(statistics.getJSONObject(i).getJSONObject("passes").getString("key"));
                modelPlayerDetayStatistik.setPasses_accuracy(statistics.getJSONObject(i).getJSONObject("passes").getString("accuracy"));
                modelPlayerDetayStatistik.setTackles_total(statistics.getJSONObject(i).getJSONObject("tackles").getString("total"));
                modelPlayerDetayStatistik.setTackles_blocks(statistics.getJSONObject(i).getJSONObject("tackles").getString("blocks"));
                modelPlayerDetayStatistik.setTackles_interceptions(statistics.getJSONObject(i).getJSONObject("tackles").getString("interceptions"));
                modelPlayerDetayStatistik.setDuels_total(statistics.getJSONObject(i).getJSONObject("duels").getString("total"));
                modelPlayerDetayStatistik.setDuels_won(statistics.getJSONObject(i).getJSONObject("duels").getString("won"));
                modelPlayerDetayStatistik.setDribbles_attempts(statistics.getJSONObject(i).getJSONObject("dribbles").getString("attempts"));
                modelPlayerDetayStatistik.setDribbles_success(statistics.getJSONObject(i).getJSONObject("dribbles").getString("success"));
                modelPlayerDetayStatistik.setDribbles_past(statistics.getJSONObject(i).getJSONObject("dribbles").getString("past"));
                modelPlayerDetayStatistik.setFouls_drawn(statistics.getJSONObject(i).getJSONObject("fouls").getString("drawn"));
                modelPlayerDetayStatistik.setFouls_committed(statistics.getJSONObject(i).getJSONObject("fouls").getString("committed"));
                modelPlayerDetayStatistik.setCards_yellow(statistics.getJSONObject(i).getJSONObject("cards").getString("yellow"));
                modelPlayerDetayStatistik.setCards_red(statistics.getJSONObject(i).getJSONObject("cards").getString("red"));
                modelPlayerDetayStatistik.setPenalty_won(statistics.getJSONObject(i).getJSONObject("penalty").getString("won"));
                modelPlayerDetayStatistik.setPenalty_commited(statistics.getJSONObject(i).getJSONObject("penalty").getString("commited"));
                modelPlayerDetayStatistik.setPenalty_scored(statistics.getJSONObject(i).getJSONObject("penalty").getString("scored"));
                modelPlayerDetayStatistik.setPenalty_missed(statistics.getJSONObject(i).getJSONObject("penalty").getString("missed"));
                modelPlayerDetayStatistik.setPenalty_saved(statistics.getJSONObject(i).getJSONObject("penalty").getString("saved"));
                modelPlayerDetayStatistik.setSubstitutes_in(statistics.getJSONObject(i).getJSONObject("substitutes").getString("in"));
                modelPlayerDetayStatistik.setSubstitutes_out(statistics.getJSONObject(i).getJSONObject("substitutes").getString("out"));
                modelPlayerDetayStatistik.setSubstitutes_bench(statistics.getJSONObject(i).getJSONObject("substitutes").getString("bench"));
                playerStatistikArray.add(modelPlayerDetayStatistik);
            }
            // Cards are built only after every row has parsed. If any row throws, this loop is
            // skipped, so no cards from this response appear.
            for(int i = 0 ; i < playerStatistikArray.size() ; i++){
                VerileriIsle(playerStatistikArray.get(i),i+1);
                // Cleared after the first card, so VerileriIsle writes the header views for that
                // card alone.
                isIlkDeger = false;
            }
            // The header is filled only when parsing reaches this point without an exception.
            PlayerVeriIsle();
        }catch (JSONException e){
            e.printStackTrace();
        }
        // Runs whether or not parsing threw. The list was cleared at the start, so a failed
        // request, an empty response or a missing key before the first row is complete all end
        // here with the no-data card.
        if(playerStatistikArray.size() <= 0){
            View layout = inflater.inflate(R.layout.data_bulunamadi_player, null,false);
            TextView txtNodata = (TextView)layout.findViewById(R.id.txtNodata);
            // Example: season 2020 gives the first resource string, a space, 2020, then the last
            // resource string with no space before it.
            txtNodata.setText(getResources().getString(R.string.no_data_player_first) +" "+ strPlayerSezon +getResources().getString(R.string.no_data_player_last));
            continer_full_analistik.addView(layout);
        }
        // All three loaders fade here, including conInfoLoading, so the Info pane's overlay also
        // clears once statistics are handled.
        AnimatedHide(conTitleLoading);
        AnimatedHide(conStatistikLoading);
        AnimatedHide(conInfoLoading);
    }

    /**
     * Copies modelPlayerInfo into the header and info views; age and nationality each appear in
     * two places. Glide shows the avatar placeholder until the photo loads.
     */
    void PlayerVeriIsle(){
        CircleImageView player_photo = (CircleImageView) findViewById(R.id.player_photo);
        Glide.with(this).load(modelPlayerInfo.getPlayer_photo()).placeholder(getResources().getDrawable(R.drawable.ic_avatar_player)).into(player_photo);
        TextView player_name = (TextView) findViewById(R.id.player_name);
        player_name.setText(modelPlayerInfo.getPlayer_name());
        toolBarLayout.setTitle(modelPlayerInfo.getPlayer_name());
        TextView player_age = (TextView) findViewById(R.id.player_age);
        player_age.setText(modelPlayerInfo.getPlayer_age());
        TextView player_nationality = (TextView) findViewById(R.id.player_nationality);
        player_nationality.setText(modelPlayerInfo.getPlayer_nationality());
        TextView txtBoyKilo     = (TextView)findViewById(R.id.txtBoyKilo);
        // Height and weight are joined with "/", for example "180 cm/75 kg" if the server sends
        // those strings.
        txtBoyKilo.setText(modelPlayerInfo.getPlayer_height() + "/"+modelPlayerInfo.getPlayer_weight());
        TextView txtDogumGunu  = (TextView)findViewById(R.id.txtDogumGunu);
        txtDogumGunu.setText(modelPlayerInfo.getPlayer_birth_date());
        TextView txtYas  = (TextView)findViewById(R.id.txtYas);
        txtYas.setText(modelPlayerInfo.getPlayer_age());
        TextView txtUyruk = (TextView)findViewById(R.id.txtUyruk);
        txtUyruk.setText(modelPlayerInfo.getPlayer_nationality());
        TextView txtDogumYeri = (TextView)findViewById(R.id.txtDogumYeri);
        txtDogumYeri.setText(modelPlayerInfo.getPlayer_birth_place() + " / " + modelPlayerInfo.getPlayer_birth_country());
    }

    /**
     * Builds one card per statistics row and appends it to continer_full_analistik. The header
     * views outside the card are looked up on the activity and written only while isIlkDeger is
     * true. Logos load only for non-empty URLs; an empty one leaves the layout's own image.
     * Numeric fields pass through StringIslemleri helpers before display.
     */
    void VerileriIsle(ModelPlayerDetayStatistik modelPlayerDetayStatistik , int i){
        View layout = inflater.inflate(R.layout.item_player_full_statistik, null,false);
        if(isIlkDeger){
            TextView team_name_title      = (TextView)findViewById(R.id.team_name_title);
            team_name_title.setText(modelPlayerDetayStatistik.getTeam_name());
            TextView games_position_title = (TextView)findViewById(R.id.games_position_title);
            games_position_title.setText(modelPlayerDetayStatistik.getGames_position());
            ImageView team_logo_title     = (ImageView) findViewById(R.id.team_logo_title);
            if(!modelPlayerDetayStatistik.getTeam_logo().isEmpty()) {
                Glide.with(getApplicationContext()).load(modelPlayerDetayStatistik.getTeam_logo()).placeholder(getResources().getDrawable(R.drawable.ic_avatar_player)).into(team_logo_title);
            }
        }
        if(!isIlkArrayDeger){
            isIlkArrayDeger = true;
        }
        // The card's team logo uses a different placeholder drawable from the header logo above.
        ImageView team_logo     = (ImageView) layout.findViewById(R.id.team_logo);
        if(!modelPlayerDetayStatistik.getTeam_logo().isEmpty()) {
            Glide.with(getApplicationContext()).load(modelPlayerDetayStatistik.getTeam_logo()).placeholder(getResources().getDrawable(R.drawable.ic_no_emblema)).into(team_logo);
        }
        ImageView league_logo   = (ImageView) layout.findViewById(R.id.league_logo);
        if(!modelPlayerDetayStatistik.getLeague_logo().isEmpty()) {
            Glide.with(getApplicationContext()).load(modelPlayerDetayStatistik.getLeague_logo()).placeholder(getResources().getDrawable(R.drawable.ic_no_emblema)).into(league_logo);
        }
        TextView team_name      = (TextView)layout.findViewById(R.id.team_name);
        team_name.setText(modelPlayerDetayStatistik.getTeam_name());
        TextView league_name    = (TextView)layout.findViewById(R.id.league_name);
        league_name.setText(modelPlayerDetayStatistik.getLeague_name());
        TextView league_country = (TextView)layout.findViewById(R.id.league_country);
        league_country.setText(modelPlayerDetayStatistik.getLeague_country());
        TextView league_sezon   = (TextView)layout.findViewById(R.id.league_sezon);
        league_sezon.setText(modelPlayerDetayStatistik.getLeague_season());
        TextView games_rating   = (TextView)layout.findViewById(R.id.games_rating);
        games_rating.setText(StringIslemleri.RatingDuzenle(modelPlayerDetayStatistik.getGames_rating()));
        TextView games_position = (TextView)layout.findViewById(R.id.games_position);
        games_position.setText(StringIslemleri.PozFinder(modelPlayerDetayStatistik.getGames_position()));
        TextView games_minutes  = (TextView)layout.findViewById(R.id.games_minutes);
        games_minutes.setText(StringIslemleri.OynadigiDakika(modelPlayerDetayStatistik.getGames_minutes()));
        // The goals total is written to two views in the card, goals_total2 and goals_total.
        TextView goals_total2  = (TextView)layout.findViewById(R.id.goals_total2);
        goals_total2.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getGoals_total()));
        TextView cards_yellow = (TextView)layout.findViewById(R.id.cards_yellow);
        cards_yellow.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getCards_yellow()));
        TextView cards_red         = (TextView)layout.findViewById(R.id.cards_red);
        cards_red.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getCards_red()));
        TextView goals_total  = (TextView)layout.findViewById(R.id.goals_total);
        goals_total.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getGoals_total()));
        TextView goals_conceded  = (TextView)layout.findViewById(R.id.goals_conceded2);
        goals_conceded.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getGoals_conceded()));
        TextView goals_assists  = (TextView)layout.findViewById(R.id.goals_assists);
        goals_assists.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getGoals_assists()));
        TextView goals_saves  = (TextView)layout.findViewById(R.id.goals_saves);
        goals_saves.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getGoals_saves()));
        TextView passes_total  = (TextView)layout.findViewById(R.id.passes_total);
        passes_total.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getPasses_total()));
        TextView passes_key = (TextView)layout.findViewById(R.id.passes_key);
        passes_key.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getPasses_key()));
        TextView passes_accuracy = (TextView)layout.findViewById(R.id.passes_accuracy);
        passes_accuracy.setText(StringIslemleri.YuzdeEkle(modelPlayerDetayStatistik.getPasses_accuracy()));
        TextView tackles_total   = (TextView)layout.findViewById(R.id.tackles_total);
        tackles_total.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getTackles_total()));
        TextView tackles_blocks  = (TextView)layout.findViewById(R.id.tackles_blocks);
        tackles_blocks.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getTackles_blocks()));
        TextView tackles_interceptions  = (TextView)layout.findViewById(R.id.tackles_interceptions);
        tackles_interceptions.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getTackles_interceptions()));
        TextView fouls_drawn  = (TextView)layout.findViewById(R.id.fouls_drawn);
        fouls_drawn.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getFouls_drawn()));
        TextView fouls_committed = (TextView)layout.findViewById(R.id.fouls_committed);
        fouls_committed.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getFouls_committed()));
        TextView duels_total  = (TextView)layout.findViewById(R.id.duels_total);
        duels_total.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getDuels_total()));
        TextView duels_won = (TextView)layout.findViewById(R.id.duels_won);
        duels_won.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getDuels_won()));
        TextView dribbles_attempts  = (TextView)layout.findViewById(R.id.dribbles_attempts);
        dribbles_attempts.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getDribbles_attempts()));
        TextView dribbles_success = (TextView)layout.findViewById(R.id.dribbles_success);
        dribbles_success.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getDribbles_success()));
        TextView dribbles_past    = (TextView)layout.findViewById(R.id.dribbles_past);
        dribbles_past.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getDribbles_past()));
        TextView penalty_won       = (TextView)layout.findViewById(R.id.penalty_won);
        penalty_won.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getPenalty_won()));
        TextView penalty_commited     = (TextView)layout.findViewById(R.id.penalty_commited);
        penalty_commited.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getPenalty_commited()));
        TextView penalty_scored  = (TextView)layout.findViewById(R.id.penalty_scored);
        penalty_scored.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getPenalty_scored()));
        TextView penalty_missed         = (TextView)layout.findViewById(R.id.penalty_missed);
        penalty_missed.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getPenalty_missed()));
        TextView penalty_saved            = (TextView)layout.findViewById(R.id.penalty_saved);
        penalty_saved.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getPenalty_saved()));
        TextView substitutes_in   = (TextView)layout.findViewById(R.id.substitutes_in);
        substitutes_in.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getSubstitutes_in()));
        TextView substitutes_out       = (TextView)layout.findViewById(R.id.substitutes_out);
        substitutes_out.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getSubstitutes_out()));
        TextView substitutes_bench  = (TextView)layout.findViewById(R.id.substitutes_bench);
        substitutes_bench.setText(StringIslemleri.NullToTire(modelPlayerDetayStatistik.getSubstitutes_bench()));
        continer_full_analistik.addView(layout);
    }

    /**
     * Fetches the season list from /fixture/PlayerSeason with no parameters. result starts as the
     * URL and is replaced only once the body has been read. Any failure, such as a timeout or an
     * HTTP error status thrown from getInputStream, therefore hands the URL text to onPostExecute,
     * and that text fails JSON parsing downstream.
     */
    public class BWorkerPlayerSeason extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            String result = coreServerUrl+ "/fixture/PlayerSeason";
            try {
                URL url = new URL(result);
                URLConnection conn = url.openConnection();
                conn.setRequestProperty("User-Agent","Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                // Each timeout is 10000 ms. A stalled server can hold the task about 10 s to
                // connect plus up to 10 s for each blocked read.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.connect();
                try (InputStream is = conn.getInputStream()) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    String line = "";
                    StringBuilder response = new StringBuilder();
                    // readLine drops line breaks, so the body is joined into one line, which JSON
                    // parsing does not mind. Bytes are decoded with the platform default charset.
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    result = response.toString();
                }
            } catch (Exception e) {
                Log.d("hata", e.toString());
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // onPostExecute runs on the UI thread, so the parser can change views directly.
            super.onPostExecute(result);
            PlayerSeasonIsle(result);
        }
    }

    /**
     * Fetches one season's statistics. Example: id 276 and season 2020 give coreServerUrl +
     * "/fixture/PlayerStatistik?id=276&season=2020". Both values are inserted without URL
     * encoding. The season is read when doInBackground runs, not when the task is created.
     */
    public class BWorkerPlayerStatistik extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            String result = coreServerUrl+ "/fixture/PlayerStatistik?id="+strPlayerId+ "&season=" + strPlayerSezon;
            // Logs the full request URL before connecting.
            Log.d("asd",result);
            try {
                URL url = new URL(result);
                URLConnection conn = url.openConnection();
                conn.setRequestProperty("User-Agent","Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.connect();
                try (InputStream is = conn.getInputStream()) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    String line = "";
                    StringBuilder response = new StringBuilder();
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    result = response.toString();
                }
            } catch (Exception e) {
                Log.d("hata", e.toString());
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            PlayerStatitikIsle(result);
        }
    }

    /**
     * Fetches trophies from /fixture/PlayerTrophies?player= followed by the id, with the same
     * URL-text fallback when the request fails.
     */
    public class BWorkerPlayerTrophies extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            String result = coreServerUrl+ "/fixture/PlayerTrophies?player="+strPlayerId;
            try {
                URL url = new URL(result);
                URLConnection conn = url.openConnection();
                conn.setRequestProperty("User-Agent","Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.connect();
                try (InputStream is = conn.getInputStream()) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    String line = "";
                    StringBuilder response = new StringBuilder();
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    result = response.toString();
                }
            } catch (Exception e) {
                Log.d("hata", e.toString());
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            TrophieIsle(result);
        }
    }

    /**
     * Appends one row per response entry to con_trophies, showing league, "country - season" and
     * place. Example: country "Spain" and season "2019/2020" give "Spain - 2019/2020". Rows added
     * before a JSONException stay on screen.
     */
    void TrophieIsle(String st){
        try {
            JSONObject json = new JSONObject(st);
            JSONArray response = json.getJSONArray("response");
            for (int i = 0; i < response.length(); i++) {
                View layout = inflater.inflate(R.layout.item_player_detail_trophies, null,false);
                TextView league           = (TextView)layout.findViewById(R.id.league);
                league.setText(response.getJSONObject(i).getString("league"));
                TextView country           = (TextView)layout.findViewById(R.id.country);
                country.setText(response.getJSONObject(i).getString("country")+" - "+response.getJSONObject(i).getString("season"));
                TextView place           = (TextView)layout.findViewById(R.id.place);
                place.setText(response.getJSONObject(i).getString("place"));
                con_trophies.addView(layout);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        // The trophies loader is hidden at once, without a fade, after success or failure alike.
        findViewById(R.id.conInfoTrophies).setVisibility(View.GONE);
    }

    /**
     * Fetches transfers from /fixture/PlayerTransfer?player= followed by the id, with the same
     * URL-text fallback when the request fails.
     */
    public class BWorkerPlayerTransfers extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            String result = coreServerUrl+ "/fixture/PlayerTransfer?player="+strPlayerId;
            try {
                URL url = new URL(result);
                URLConnection conn = url.openConnection();
                conn.setRequestProperty("User-Agent","Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.connect();
                try (InputStream is = conn.getInputStream()) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    String line = "";
                    StringBuilder response = new StringBuilder();
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    result = response.toString();
                }
            } catch (Exception e) {
                Log.d("hata", e.toString());
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            TreansfersIsle(result);
        }
    }

    /**
     * Each response entry holds its own "transfers" array, and all of them are flattened into
     * con_transfers in order. Example: two entries with 3 and 2 transfers give 5 rows. Each row
     * shows date, type, the "out" and "in" team names and their logos.
     */
    void TreansfersIsle(String st){
        try {
            JSONObject json = new JSONObject(st);
            JSONArray response = json.getJSONArray("response");
            for(int j = 0 ; j < response.length() ; j++){
                JSONArray transfres = response.getJSONObject(j).getJSONArray("transfers");
                for (int i = 0; i < transfres.length(); i++) {
                    View layout = inflater.inflate(R.layout.item_player_detail_transfer, null,false);
                    TextView date           = (TextView)layout.findViewById(R.id.date);
                    date.setText(transfres.getJSONObject(i).getString("date"));
                    TextView type           = (TextView)layout.findViewById(R.id.type);
                    type.setText(transfres.getJSONObject(i).getString("type"));

                    TextView teams_out_name           = (TextView)layout.findViewById(R.id.teams_out_name);
                    teams_out_name.setText(transfres.getJSONObject(i).getJSONObject("teams").getJSONObject("out").getString("name"));
                    TextView teams_in_name           = (TextView)layout.findViewById(R.id.teams_in_name);
                    teams_in_name.setText(transfres.getJSONObject(i).getJSONObject("teams").getJSONObject("in").getString("name"));

                    ImageView teams_out_logo   = (ImageView) layout.findViewById(R.id.teams_out_logo);
                    String team_out_log = transfres.getJSONObject(i).getJSONObject("teams").getJSONObject("out").getString("logo");
                    // Glide here is bound to the activity. The card code uses the application
                    // context, while the header photo uses the activity.
                    if(!team_out_log.isEmpty()) {
                        Glide.with(PlayerDetailActivity.this).load(team_out_log).placeholder(getResources().getDrawable(R.drawable.ic_avatar_player)).into(teams_out_logo);
                    }
                    ImageView teams_in_logo   = (ImageView) layout.findViewById(R.id.teams_in_logo);
                    String team_in_log = transfres.getJSONObject(i).getJSONObject("teams").getJSONObject("in").getString("logo");
                    if(!team_in_log.isEmpty()) {
                        Glide.with(PlayerDetailActivity.this).load(team_in_log).placeholder(getResources().getDrawable(R.drawable.ic_avatar_player)).into(teams_in_logo);
                    }
                    con_transfers.addView(layout);
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        // The transfers loader is hidden immediately whether parsing finished or threw.
        findViewById(R.id.conInfoTranfers).setVisibility(View.GONE);
    }

    /**
     * Fades the overlay to alpha 0 over the default duration and sets it GONE in onAnimationEnd. A
     * canceled fade never reaches that callback, so the view stays VISIBLE at partial alpha. To
     * show the overlay again, both alpha and visibility must be restored, as SezonStyleduzenle
     * does.
     */
    void AnimatedHide(final FrameLayout fm){
        fm.animate()
                .alpha(0.0f)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // GONE takes the finished overlay out of layout, so it no longer covers
                        // the content or takes up space.
                        fm.setVisibility(View.GONE);
                    }
                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }
                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
