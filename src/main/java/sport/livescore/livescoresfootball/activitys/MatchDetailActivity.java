/*
 * Builds the match screen and fills its five tab panels. onCreate finds the views before wiring
 * the tabs, because ButonlarAyarla ends by showing the Events panel. It then draws the header from
 * DataJson, which sets homeId, awayId and leagueId, and requests the fixture, whose reply goes to
 * MacIsle. MacIsle runs EventsIsle, OyuncularIsle and LineupIsle in that order, since the lineup
 * rows read the player figures that OyuncularIsle stores in playerStatistik. The H2H, Standing and
 * Goals tabs send their request on a tap only once those ids are set, and each reply is drawn by
 * its own method into its own panel.
 */
package sport.livescore.livescoresfootball.activitys;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import de.hdodenhof.circleimageview.CircleImageView;
import sport.livescore.livescoresfootball.MainActivity;
import sport.livescore.livescoresfootball.R;
import sport.livescore.livescoresfootball.Reklam;
import sport.livescore.livescoresfootball.adapter.StringIslemleri;
import sport.livescore.livescoresfootball.adapter.VeriGetir;
import sport.livescore.livescoresfootball.enums.EnumEventsTip;
import sport.livescore.livescoresfootball.enums.EnumMatchDetailButons;
import sport.livescore.livescoresfootball.modeller.ModelEventsModernizered;
import sport.livescore.livescoresfootball.modeller.ModelH2H;
import sport.livescore.livescoresfootball.modeller.ModelLinesup;
import sport.livescore.livescoresfootball.modeller.ModelStanding;

/**
 * One match. It is opened with the String extras MatchId, DataJson (the fixture's JSON object, or
 * "" when only the id is known), MatchStatus and MatchSeason. The header comes from DataJson; the
 * events, lineups and players' figures always come from the fixture loaded by its id, which also
 * fills the header when DataJson is empty. The other tabs load on their first tap.
 */
public class MatchDetailActivity extends AppCompatActivity {

    String matchId, dataJson, matchStatus, matchSeason, coreServerUrl;
    /**
     * Null until BaslikIsle runs. The lazy tabs check them before sending a request, and events
     * and lineups compare team ids against homeId as strings.
     */
    String homeId, awayId, leagueId;
    LayoutInflater inflater;
    TextView txtEvents, txtLineup, txtH2H, txtStanding, txtGoals;
    LinearLayout conEvents, conLineup, conLineupHome, conLineupAway, conH2H, conStandingOverall, conGoalsItems;
    /**
     * Set when a tab's request is sent, so later taps do not send it again.
     */
    boolean isStartedH2H, isStartedStanding, isStartedGoals;

    /**
     * Each parse method clears its list and refills it before drawing the rows.
     */
    ArrayList<ModelEventsModernizered> modelEventsModernizeredArray = new ArrayList<>();
    ArrayList<ModelLinesup> modelLinesupArray = new ArrayList<>();
    ArrayList<ModelH2H> modelH2HArray = new ArrayList<>();
    ArrayList<ModelStanding> modelStandingArray = new ArrayList<>();
    /** player id -> that player's figures in this match, as the flat JSON PopupPlayerActivty reads. */
    JSONObject playerStatistik = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        Bundle extras = getIntent().getExtras();
        matchId = extras.getString("MatchId");
        dataJson = extras.getString("DataJson");
        matchStatus = extras.getString("MatchStatus");
        matchSeason = extras.getString("MatchSeason");
        coreServerUrl = getResources().getString(R.string.core_server_url);
        inflater = getLayoutInflater();

        // NesneleriBul must run first: ButonlarAyarla shows the Events panel, and
        // PanellerGizleGoster would otherwise meet null panels.
        NesneleriBul();
        ButonlarAyarla();
        // Drawing the header from DataJson right away sets the team and league ids, so the lazy
        // tabs work before the fixture reply arrives. An empty DataJson leaves this step to
        // MacIsle.
        if (dataJson != null && !dataJson.isEmpty()) {
            try {
                BaslikIsle(new JSONObject(dataJson));
            } catch (JSONException e) {
                Log.d("asd", e.toString());
            }
        }
        // The fixture is requested even when DataJson was given, because only it carries events,
        // lineups and player figures; the device time zone id is sent with it.
        new VeriGetir(this::MacIsle).execute(coreServerUrl + "/fixture/fixtures?id=" + matchId + "&timezone=" + MainActivity.timeZone.getID());

        new Reklam(this, (AdView) findViewById(R.id.adView), (LinearLayout) findViewById(R.id.banner_container),
                findViewById(R.id.nestedScrollView)).ReklamlarStart();

        // Logs a screen view with fixed names for this screen.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "MatchDetailActivity");
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Match Detail Activity");
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MatchDetailActivity");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    void NesneleriBul() {
        conEvents = findViewById(R.id.conEvents);
        conLineup = findViewById(R.id.conLineup);
        conLineupHome = findViewById(R.id.conLineupHome);
        conLineupAway = findViewById(R.id.conLineupAway);
        conH2H = findViewById(R.id.conH2H);
        conStandingOverall = findViewById(R.id.conStandingOverall);
        conGoalsItems = findViewById(R.id.conGoalsItems);
    }

    /**
     * The buttons of EnumMatchDetailButons that have data behind them. H2H, Standing and Goals
     * load on their first tap, once the teams and league are known.
     */
    void ButonlarAyarla() {
        txtEvents = findViewById(R.id.txtEvents);
        txtEvents.setOnClickListener(v -> PanellerGizleGoster(EnumMatchDetailButons.Events));
        txtLineup = findViewById(R.id.txtLineup);
        txtLineup.setOnClickListener(v -> PanellerGizleGoster(EnumMatchDetailButons.Lineup));
        txtH2H = findViewById(R.id.txtH2H);
        txtH2H.setOnClickListener(v -> {
            // The flag is set only when the request is actually sent. A tap before homeId is known
            // just shows the empty panel and leaves the flag false, so a later tap tries again.
            // BaslikIsle sets awayId together with homeId.
            if (!isStartedH2H && homeId != null) {
                isStartedH2H = true;
                new VeriGetir(this::H2HIsle).execute(coreServerUrl + "/fixture/H2H?h2h=" + homeId + "-" + awayId + "&timezone=" + MainActivity.timeZone.getID());
            }
            PanellerGizleGoster(EnumMatchDetailButons.H2H);
        });
        txtStanding = findViewById(R.id.txtStanding);
        txtStanding.setOnClickListener(v -> {
            // Standing and Goals need the league id and use matchSeason, which is the caller's
            // season or, when that was empty, the one from the fixture.
            if (!isStartedStanding && leagueId != null) {
                isStartedStanding = true;
                new VeriGetir(this::StandingIsle).execute(coreServerUrl + "/fixture/StandingLong?league=" + leagueId + "&season=" + matchSeason);
            }
            PanellerGizleGoster(EnumMatchDetailButons.Standing);
        });
        txtGoals = findViewById(R.id.txtGoals);
        txtGoals.setOnClickListener(v -> {
            if (!isStartedGoals && leagueId != null) {
                isStartedGoals = true;
                new VeriGetir(this::GoalsIsle).execute(coreServerUrl + "/fixture/TopScores?league=" + leagueId + "&season=" + matchSeason);
            }
            PanellerGizleGoster(EnumMatchDetailButons.Goals);
        });
        // This first call counts toward MainActivity.ReklamKontrol, like every tab tap.
        PanellerGizleGoster(EnumMatchDetailButons.Events);
    }

    void PanellerGizleGoster(EnumMatchDetailButons panel) {
        MainActivity.ReklamKontrol();
        Typeface fontB = ResourcesCompat.getFont(this, R.font.pts57f);
        Typeface fontN = ResourcesCompat.getFont(this, R.font.pts55f);
        // The three arrays are matched by index, so a new tab must go in at the same place in
        // each. Only the panel whose button equals the argument is shown. That tab gets the
        // sari_ana_renk colour and fontB; all others are hidden and get border_genel and fontN.
        TextView[] tabs = {txtEvents, txtLineup, txtH2H, txtStanding, txtGoals};
        View[] panels = {conEvents, conLineup, conH2H, conStandingOverall, conGoalsItems};
        EnumMatchDetailButons[] buttons = {EnumMatchDetailButons.Events, EnumMatchDetailButons.Lineup, EnumMatchDetailButons.H2H,
                EnumMatchDetailButons.Standing, EnumMatchDetailButons.Goals};
        for (int i = 0; i < tabs.length; i++) {
            boolean secili = buttons[i] == panel;
            panels[i].setVisibility(secili ? View.VISIBLE : View.GONE);
            tabs[i].setTextColor(getResources().getColor(secili ? R.color.sari_ana_renk : R.color.border_genel));
            tabs[i].setTypeface(secili ? fontB : fontN);
        }
    }

    /** The header: teams, logos, score (or kick-off time before the start), status and league. */
    void BaslikIsle(JSONObject mac) throws JSONException {
        JSONObject home = mac.getJSONObject("teams").getJSONObject("home");
        JSONObject away = mac.getJSONObject("teams").getJSONObject("away");
        // Ids are kept as the string form of the JSON values, so 33 becomes "33", which is how the
        // other methods compare them.
        homeId = home.get("id").toString();
        awayId = away.get("id").toString();
        leagueId = mac.getJSONObject("league").get("id").toString();
        // A season passed in by the caller is kept; the fixture's season is used only when none
        // was given.
        if (matchSeason == null || matchSeason.isEmpty()) {
            matchSeason = mac.getJSONObject("league").get("season").toString();
        }
        // Unlike the season, the status always comes from the fixture and replaces the extra.
        matchStatus = mac.getJSONObject("fixture").getJSONObject("status").get("short").toString();

        ((TextView) findViewById(R.id.txtHomeName)).setText(home.get("name").toString());
        ((TextView) findViewById(R.id.txtAwayName)).setText(away.get("name").toString());
        LogoYukle(home.get("logo").toString(), findViewById(R.id.imgHomeLogo));
        LogoYukle(away.get("logo").toString(), findViewById(R.id.imgAwayLogo));
        ((TextView) findViewById(R.id.txtMacLig)).setText(mac.getJSONObject("league").get("name").toString());

        String durum = matchStatus;
        String skor = mac.getJSONObject("goals").get("home") + " - " + mac.getJSONObject("goals").get("away");
        // Live statuses put the elapsed minute, passed through NullToTire and followed by an
        // apostrophe, in the status slot next to the score, for example "2 - 1". "NS" puts the
        // kick-off time in the score slot. Any other status with no home goals shows "-".
        if (matchStatus.equals("1H") || matchStatus.equals("2H") || matchStatus.equals("ET")) {
            durum = StringIslemleri.NullToTire(mac.getJSONObject("fixture").getJSONObject("status").get("elapsed").toString()) + "'";
        } else if (matchStatus.equals("NS")) {
            skor = MacSaati(mac.getJSONObject("fixture").get("date").toString());
        } else if (mac.getJSONObject("goals").isNull("home")) {
            skor = "-";
        }
        ((TextView) findViewById(R.id.txtMacSkor)).setText(skor);
        ((TextView) findViewById(R.id.txtMacDurum)).setText(durum);
        ((CollapsingToolbarLayout) findViewById(R.id.closeing_toolbar)).setTitle(home.get("name") + " - " + away.get("name"));
        // Reached only when no JSONException was thrown above, so a malformed fixture leaves the
        // loading view showing.
        findViewById(R.id.conTitleLoading).setVisibility(View.GONE);
    }

    void LogoYukle(String url, ImageView imageView) {
        // A JSON null read through get().toString() arrives as the text "null", so both it and ""
        // leave the image view as it was.
        if (!url.isEmpty() && !url.equals("null")) {
            Picasso.get().load(url).into(imageView);
        }
    }

    /** "HH:mm" of a date such as 2021-05-01T18:30:00+00:00, read like the fixture lists read it. */
    static String MacSaati(String tarih) {
        try {
            Calendar calendar = Calendar.getInstance();
            // The pattern has no zone and parsing stops after the seconds, so the offset is
            // ignored. Parsing and formatting both use the default zone, so the clock digits pass
            // through unchanged. Any parse failure returns the input as it came.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(tarih));
            return new SimpleDateFormat("HH:mm").format(calendar.getTime());
        } catch (Exception e) {
            return tarih;
        }
    }

    /** The fixture by id: the header when DataJson was empty, then events, lineups and figures. */
    void MacIsle(String json) {
        try {
            // Only the first fixture in "response" is used; an empty array throws and is logged
            // like any other parse error.
            JSONObject mac = new JSONObject(json).getJSONArray("response").getJSONObject(0);
            // The header is built here only when the caller gave no DataJson, and the stored text
            // marks it as done.
            if (dataJson == null || dataJson.isEmpty()) {
                dataJson = mac.toString();
                BaslikIsle(mac);
            }
            // Order matters: LineupIsle reads playerStatistik, which OyuncularIsle fills. An
            // exception in any step skips the later ones, so a fixture without "players" also
            // shows no lineup.
            EventsIsle(mac.getJSONArray("events"));
            OyuncularIsle(mac.getJSONArray("players"));
            LineupIsle(mac.getJSONArray("lineups"));
        } catch (JSONException e) {
            Log.d("asd match", e.toString());
        }
        // The placeholders go in whenever nothing was drawn, whether the data was empty or failed
        // to parse; only the home lineup column is checked.
        if (conEvents.getChildCount() == 0) {
            conEvents.addView(inflater.inflate(R.layout.data_bulunamadi_mini, null));
        }
        if (conLineupHome.getChildCount() == 0) {
            conLineupHome.addView(inflater.inflate(R.layout.data_bulunamadi_mini, null));
        }
    }

    static EnumEventsTip OlayTipi(ModelEventsModernizered olay, String homeId) {
        // Every type other than "Goal" and "Card" is treated as a substitution. It counts as home
        // when the event's team id equals homeId and as away otherwise.
        if (olay.getType().equals("Goal")) {
            return EnumEventsTip.Goal;
        } else if (olay.getType().equals("Card")) {
            return EnumEventsTip.Cards;
        }
        return olay.getTeam_id().equals(homeId) ? EnumEventsTip.SubsHome : EnumEventsTip.SubsAway;
    }

    void EventsIsle(JSONArray events) throws JSONException {
        // All events are parsed before any view is touched, so a parse error leaves the previous
        // rows on screen.
        modelEventsModernizeredArray.clear();
        for (int i = 0; i < events.length(); i++) {
            JSONObject e = events.getJSONObject(i);
            ModelEventsModernizered olay = new ModelEventsModernizered();
            olay.setTime(e.getJSONObject("time").get("elapsed").toString());
            olay.setTeam_id(e.getJSONObject("team").get("id").toString());
            olay.setPlayer_name(e.getJSONObject("player").get("name").toString());
            olay.setAssist_name(e.getJSONObject("assist").get("name").toString());
            olay.setType(e.get("type").toString());
            olay.setDetail(e.get("detail").toString());
            modelEventsModernizeredArray.add(olay);
        }
        conEvents.removeAllViews();
        for (ModelEventsModernizered olay : modelEventsModernizeredArray) {
            boolean evSahibi = olay.getTeam_id().equals(homeId);
            // Each row picks the home or away layout by comparing the event's team id with homeId.
            View view = inflater.inflate(evSahibi ? R.layout.item_fixture_evet_home : R.layout.item_fixture_evet_eway, null);
            String metin = olay.getTime() + "' " + olay.getPlayer_name();
            int ikon;
            EnumEventsTip tip = OlayTipi(olay, homeId);
            if (tip == EnumEventsTip.Goal) {
                // Example goal: minute 23, player A, assist B gives "23' A (B)" with the green
                // ball, or the red ball when the detail is "Own Goal". An assist read as JSON null
                // is the text "null" and is left out.
                ikon = olay.getDetail().equals("Own Goal") ? R.drawable.ic_ball_red : R.drawable.ic_ball_green;
                if (!olay.getAssist_name().equals("null")) {
                    metin += " (" + olay.getAssist_name() + ")";
                }
            } else if (tip == EnumEventsTip.Cards) {
                // Any card detail that does not start with "Red" gets the yellow icon.
                ikon = olay.getDetail().startsWith("Red") ? R.drawable.ic_red_card : R.drawable.ic_yellow_card;
            } else {
                // A substitution: "player" went off and "assist" came on.
                ikon = R.drawable.ic_degisiklik;
                // Example: minute 67, player A, assist B gives "67' B ↔ A".
                metin = olay.getTime() + "' " + olay.getAssist_name() + " \u2194 " + olay.getPlayer_name();
            }
            ((TextView) view.findViewById(R.id.txtEvent)).setText(metin);
            ((ImageView) view.findViewById(R.id.imgEvent)).setImageDrawable(getResources().getDrawable(ikon));
            conEvents.addView(view);
        }
    }

    /** Flattens a player's figures to the field names of the player models (games_rating, penalty_commited, ...). */
    static JSONObject Duzlestir(JSONObject player, JSONObject team, JSONObject statistik) throws JSONException {
        // The player and team fields go in first; the loop then copies each statistic, one level
        // deep.
        JSONObject duz = new JSONObject();
        duz.put("player_id", player.get("id").toString()).put("player_name", player.get("name").toString()).put("player_photo", player.get("photo").toString());
        duz.put("team_id", team.get("id").toString()).put("team_name", team.get("name").toString()).put("team_logo", team.get("logo").toString());
        for (Iterator<String> keys = statistik.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = statistik.get(key);
            // Nested objects become key_subKey entries, so {"games":{"rating":"7.2","minutes":90}}
            // gives games_rating "7.2" and games_minutes "90". The nested team and league objects
            // are skipped; team is already written above.
            if (value instanceof JSONObject) {
                if (key.equals("team") || key.equals("league")) {
                    continue;
                }
                for (Iterator<String> subKeys = ((JSONObject) value).keys(); subKeys.hasNext(); ) {
                    String subKey = subKeys.next();
                    // String.valueOf turns a JSON null into "null" and a deeper object or array
                    // into its JSON text, so every value in the result is a string.
                    duz.put(key + "_" + subKey, String.valueOf(((JSONObject) value).get(subKey)));
                }
            } else {
                // Plain values keep their own key, also stored as strings.
                duz.put(key, String.valueOf(value));
            }
        }
        return duz;
    }

    void OyuncularIsle(JSONArray takimlar) throws JSONException {
        for (int t = 0; t < takimlar.length(); t++) {
            JSONObject team = takimlar.getJSONObject(t).getJSONObject("team");
            JSONArray players = takimlar.getJSONObject(t).getJSONArray("players");
            for (int i = 0; i < players.length(); i++) {
                JSONObject player = players.getJSONObject(i).getJSONObject("player");
                // Only the first statistics entry of each player is used.
                JSONObject statistik = players.getJSONObject(i).getJSONArray("statistics").getJSONObject(0);
                // Entries are keyed by the player id as a string, with both teams in one map. The
                // map is not cleared, so a repeated id overwrites the earlier entry.
                playerStatistik.put(player.get("id").toString(), Duzlestir(player, team, statistik));
            }
        }
    }

    void LineupIsle(JSONArray lineups) throws JSONException {
        modelLinesupArray.clear();
        for (int t = 0; t < lineups.length(); t++) {
            JSONObject lineup = lineups.getJSONObject(t);
            // Any team whose id is not homeId is treated as the away side, both for the heading
            // here and when the rows are placed.
            String teamId = lineup.getJSONObject("team").get("id").toString();
            ((TextView) findViewById(teamId.equals(homeId) ? R.id.txtLineupHome : R.id.txtLineupAway))
                    .setText(lineup.getJSONObject("team").get("name") + " " + lineup.get("formation"));
            // Starters are listed before substitutes, each in the order the reply gives them.
            for (String part : new String[]{"startXI", "substitutes"}) {
                JSONArray oyuncular = lineup.getJSONArray(part);
                for (int i = 0; i < oyuncular.length(); i++) {
                    JSONObject player = oyuncular.getJSONObject(i).getJSONObject("player");
                    ModelLinesup oyuncu = new ModelLinesup();
                    oyuncu.setTeam_id(teamId);
                    oyuncu.setPlayer_id(player.get("id").toString());
                    oyuncu.setPlayer_name(player.get("name").toString());
                    oyuncu.setPlayer_number(player.get("number").toString());
                    oyuncu.setPlayer_pos(player.get("pos").toString());
                    modelLinesupArray.add(oyuncu);
                }
            }
        }
        for (ModelLinesup oyuncu : modelLinesupArray) {
            // A player with no stored figures gets null here. Their goals, assists, rating and
            // photo keep the layout defaults, and the row does not open the player popup.
            JSONObject statistik = playerStatistik.optJSONObject(oyuncu.getPlayer_id());
            View view = inflater.inflate(R.layout.item_team_detay_player, null);
            ((TextView) view.findViewById(R.id.txtPlayerName)).setText(oyuncu.getPlayer_name());
            ((TextView) view.findViewById(R.id.txtPlayerDetatil)).setText(StringIslemleri.PozFinder(oyuncu.getPlayer_pos()));
            ((TextView) view.findViewById(R.id.player_no)).setText(StringIslemleri.NullToTire(oyuncu.getPlayer_number()));
            if (statistik != null) {
                ((TextView) view.findViewById(R.id.player_goals)).setText(StringIslemleri.NullToTire(statistik.optString("goals_total")));
                ((TextView) view.findViewById(R.id.player_assists)).setText(StringIslemleri.NullToTire(statistik.optString("goals_assists")));
                ((TextView) view.findViewById(R.id.txtReting)).setText(StringIslemleri.RatingDuzenle(statistik.optString("games_rating")));
                String foto = statistik.optString("player_photo");
                if (!foto.isEmpty()) {
                    Glide.with(this).load(foto).placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                            .into((CircleImageView) view.findViewById(R.id.imgPlayer));
                }
                view.setOnClickListener(v -> {
                    Intent i = new Intent(this, PopupPlayerActivty.class);
                    // The popup gets the flattened figures from Duzlestir and this match's season.
                    i.putExtra("player_data", statistik.toString());
                    i.putExtra("sezon", matchSeason);
                    startActivity(i);
                });
            }
            (oyuncu.getTeam_id().equals(homeId) ? conLineupHome : conLineupAway).addView(view);
        }
    }

    void H2HIsle(String json) {
        modelH2HArray.clear();
        try {
            JSONArray maclar = new JSONObject(json).getJSONArray("response");
            for (int i = 0; i < maclar.length(); i++) {
                JSONObject mac = maclar.getJSONObject(i);
                ModelH2H h2h = new ModelH2H();
                // The first ten characters of the date are the day, so "2021-05-01T18:30:00+00:00"
                // becomes "2021-05-01".
                h2h.setMatch_date(mac.getJSONObject("fixture").get("date").toString().substring(0, 10));
                h2h.setLeague_name(mac.getJSONObject("league").get("name").toString());
                h2h.setMatch_hometeam_name(mac.getJSONObject("teams").getJSONObject("home").get("name").toString());
                h2h.setMatch_awayteam_name(mac.getJSONObject("teams").getJSONObject("away").get("name").toString());
                h2h.setTeam_home_badge(mac.getJSONObject("teams").getJSONObject("home").get("logo").toString());
                h2h.setTeam_away_badge(mac.getJSONObject("teams").getJSONObject("away").get("logo").toString());
                h2h.setMatch_hometeam_score(mac.getJSONObject("goals").get("home").toString());
                h2h.setMatch_awayteam_score(mac.getJSONObject("goals").get("away").toString());
                modelH2HArray.add(h2h);
            }
        } catch (JSONException e) {
            // Matches parsed before the error stay in the list and are still drawn below.
            Log.d("asd h2h", e.toString());
        }
        // Newest first.
        for (int i = modelH2HArray.size() - 1; i >= 0; i--) {
            ModelH2H h2h = modelH2HArray.get(i);
            View view = inflater.inflate(R.layout.item_teamdetay_fixture, null);
            ((TextView) view.findViewById(R.id.txtH2HTarih)).setText(h2h.getMatch_date());
            ((TextView) view.findViewById(R.id.txtH2HTime)).setText(h2h.getLeague_name());
            ((TextView) view.findViewById(R.id.txtH2HTeamHome)).setText(h2h.getMatch_hometeam_name());
            ((TextView) view.findViewById(R.id.txtH2HTeamAway)).setText(h2h.getMatch_awayteam_name());
            ((TextView) view.findViewById(R.id.txtH2HScore)).setText(h2h.getMatch_hometeam_score() + " : " + h2h.getMatch_awayteam_score());
            // Badges go through LogoYukle, so a missing logo leaves its image view empty.
            LogoYukle(h2h.getTeam_home_badge(), view.findViewById(R.id.txtH2HHomeLogo));
            LogoYukle(h2h.getTeam_away_badge(), view.findViewById(R.id.txtH2HAwayLogo));
            conH2H.addView(view);
        }
        // The placeholder shows when the reply had no matches or failed before the first one.
        if (modelH2HArray.size() == 0) {
            conH2H.addView(inflater.inflate(R.layout.data_bulunamadi_mini, null));
        }
    }

    void StandingIsle(String json) {
        modelStandingArray.clear();
        try {
            // Only the first group of the league's standings is read.
            JSONArray satirlar = new JSONObject(json).getJSONArray("response").getJSONObject(0)
                    .getJSONObject("league").getJSONArray("standings").getJSONArray(0);
            for (int i = 0; i < satirlar.length(); i++) {
                JSONObject satir = satirlar.getJSONObject(i);
                ModelStanding standing = new ModelStanding();
                standing.setTeam_id(satir.getJSONObject("team").get("id").toString());
                standing.setTeam_name(satir.getJSONObject("team").get("name").toString());
                standing.setTeam_badge(satir.getJSONObject("team").get("logo").toString());
                standing.setOverall_league_position(satir.get("rank").toString());
                standing.setOverall_league_payed(satir.getJSONObject("all").get("played").toString());
                standing.setOverall_league_W(satir.getJSONObject("all").get("win").toString());
                standing.setOverall_league_D(satir.getJSONObject("all").get("draw").toString());
                standing.setOverall_league_L(satir.getJSONObject("all").get("lose").toString());
                standing.setOverall_league_GF(satir.getJSONObject("all").getJSONObject("goals").get("for").toString());
                standing.setOverall_league_GA(satir.getJSONObject("all").getJSONObject("goals").get("against").toString());
                standing.setOverall_league_PTS(satir.get("points").toString());
                modelStandingArray.add(standing);
            }
        } catch (JSONException e) {
            Log.d("asd standing", e.toString());
        }
        for (ModelStanding standing : modelStandingArray) {
            // As with H2H, rows parsed before an error are still drawn. Goals for and against show
            // as "45:20" for 45 scored and 20 conceded.
            View view = inflater.inflate(R.layout.item_mactchdetay_standing, null);
            ((TextView) view.findViewById(R.id.txtStandingIndex)).setText(standing.getOverall_league_position());
            ((TextView) view.findViewById(R.id.txtStandingTeamName)).setText(standing.getTeam_name());
            ((TextView) view.findViewById(R.id.txtStandingP)).setText(standing.getOverall_league_payed());
            ((TextView) view.findViewById(R.id.txtStandingW)).setText(standing.getOverall_league_W());
            ((TextView) view.findViewById(R.id.txtStandingD)).setText(standing.getOverall_league_D());
            ((TextView) view.findViewById(R.id.txtStandingL)).setText(standing.getOverall_league_L());
            ((TextView) view.findViewById(R.id.txtStandingArtiEksi)).setText(standing.getOverall_league_GF() + ":" + standing.getOverall_league_GA());
            ((TextView) view.findViewById(R.id.txtStandingPts)).setText(standing.getOverall_league_PTS());
            LogoYukle(standing.getTeam_badge(), view.findViewById(R.id.imgStandingLogo));
            // The two teams of this match are marked as TeamDetailActivity marks its own team.
            if (standing.getTeam_id().equals(homeId) || standing.getTeam_id().equals(awayId)) {
                view.findViewById(R.id.layoutStandingItem).setBackgroundColor(getResources().getColor(R.color.birinci_koyu_renk));
            }
            conStandingOverall.addView(view);
        }
        if (modelStandingArray.size() == 0) {
            conStandingOverall.addView(inflater.inflate(R.layout.data_bulunamadi_mini, null));
        }
    }

    void GoalsIsle(String json) {
        // Counts the rows drawn. It is both the rank shown on each row, starting at 1 in reply
        // order, and the test for the empty placeholder.
        int sira = 0;
        try {
            // Unlike the other tabs, each row is drawn as soon as its player is parsed. An error
            // keeps the rows already drawn, and once at least one row is drawn no placeholder is
            // added.
            JSONArray oyuncular = new JSONObject(json).getJSONArray("response");
            for (int i = 0; i < oyuncular.length(); i++) {
                JSONObject player = oyuncular.getJSONObject(i).getJSONObject("player");
                JSONObject statistik = oyuncular.getJSONObject(i).getJSONArray("statistics").getJSONObject(0);
                // The team comes from the first statistics entry and is flattened with it. The
                // getString calls below need player_name, team_name, goals_total and player_photo,
                // or the loop stops at that player.
                JSONObject duz = Duzlestir(player, statistik.getJSONObject("team"), statistik);
                View view = inflater.inflate(R.layout.item_mactchdetay_goals, null);
                ((TextView) view.findViewById(R.id.txtGoalsIndex)).setText(String.valueOf(++sira));
                ((TextView) view.findViewById(R.id.txtGoalsPlayerName)).setText(duz.getString("player_name"));
                ((TextView) view.findViewById(R.id.txtGoalsTeamName)).setText(duz.getString("team_name"));
                ((TextView) view.findViewById(R.id.txtGoalsCount)).setText(duz.getString("goals_total"));
                Glide.with(this).load(duz.getString("player_photo")).placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                        .into((CircleImageView) view.findViewById(R.id.imgPlayer));
                view.setOnClickListener(v -> {
                    Intent intent = new Intent(this, PopupPlayerGoalsActivty.class);
                    // The popup receives the whole flattened record.
                    intent.putExtra("player_data", duz.toString());
                    startActivity(intent);
                });
                conGoalsItems.addView(view);
            }
        } catch (JSONException e) {
            Log.d("asd goals", e.toString());
        }
        if (sira == 0) {
            conGoalsItems.addView(inflater.inflate(R.layout.data_bulunamadi_mini, null));
        }
    }
}
