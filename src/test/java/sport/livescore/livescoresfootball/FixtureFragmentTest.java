package sport.livescore.livescoresfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDatePickerDialog;

import java.net.URL;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import sport.livescore.livescoresfootball.activitys.MatchDetailActivity;
import sport.livescore.livescoresfootball.adapter.GenelAdapter;
import sport.livescore.livescoresfootball.fragments.FixtureFragment;
import sport.livescore.livescoresfootball.modeller.ModelLigler;

@RunWith(RobolectricTestRunner.class)
public class FixtureFragmentTest {
    MainActivity activity;
    FixtureFragment fragment;
    View root;
    RecyclerView list;
    /**
     * The adapter last taken by loaded() or read after a search; the row helpers count and bind
     * against it, so it must be refreshed after anything that swaps the list's adapter.
     */
    RecyclerView.Adapter<?> shown;

    @Before
    public void start() throws Exception {
        Harness.start();
    }

    void open() {
        // setup() takes the activity through create, start and resume, so the fragment's view
        // exists before Harness looks it up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = Harness.fragment(activity, FixtureFragment.class);
        root = fragment.getView();
        list = root.findViewById(R.id.continerR);
        loaded();
    }

    /** Waits for the next fixture list the fragment sets. */
    void loaded() {
        // The wait is for a different adapter object, not just a non-null one, so a fresh load is
        // told apart from the list already shown; a reload that kept the old adapter would not
        // meet this condition.
        RecyclerView.Adapter<?> before = shown;
        Harness.until(() -> list.getAdapter() != null && list.getAdapter() != before);
        shown = list.getAdapter();
        Harness.settle(200);
    }

    /** The home team of each shown fixture row, top to bottom. */
    List<String> homeTeams() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < shown.getItemCount(); i++) {
            // Rows that are not laid out have no view holder, so each position is scrolled into
            // view first; otherwise findViewHolderForAdapterPosition returns null for far rows.
            list.scrollToPosition(i);
            Harness.settle(20);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView home = row.findViewById(R.id.txtTeamA);
            // Rows whose layout has no txtTeamA are skipped, so the result holds fixture rows
            // only.
            if (home != null) {
                out.add(home.getText().toString());
            }
        }
        return out;
    }

    View row(String homeTeam) {
        for (int i = 0; i < shown.getItemCount(); i++) {
            list.scrollToPosition(i);
            Harness.settle(20);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView home = row.findViewById(R.id.txtTeamA);
            if (home != null && home.getText().toString().equals(homeTeam)) {
                // Returns the first row whose home team matches; a name that appears twice only
                // ever yields the upper row.
                return row;
            }
        }
        throw new AssertionError("no row for " + homeTeam);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysFixturesAreGroupedByLeagueAndStyledByStatus() {
        open();
        // Six fixtures today, in the order the adapter shows them; several tests below expect this
        // count back once their filters are lifted.
        assertEquals(List.of("Northbridge FC", "Kingsport City", "Real Sierra", "Puerto Deportivo", "Northland", "Atletico Costa"), homeTeams());
        View live = row("Northbridge FC");
        assertEquals("Premier League", text(live, R.id.lige));
        assertEquals("34'", text(live, R.id.txtLiveMin));
        assertEquals("1:0", text(live, R.id.txtScore));
        assertEquals(View.VISIBLE, live.findViewById(R.id.imgBildirim).getVisibility());
        // conLig is a row's own league header; Kingsport City follows a row of its league, so its
        // header is hidden.
        assertEquals(View.GONE, row("Kingsport City").findViewById(R.id.conLig).getVisibility());
        assertEquals("HT", text(row("Northland"), R.id.txtLiveMin));
        View cancelled = row("Atletico Costa");
        assertEquals("CANCELLED", text(cancelled, R.id.textCancel));
        assertEquals(View.GONE, cancelled.findViewById(R.id.imgBildirim).getVisibility());
    }

    /** The list position of the fixture row with that home team, found by binding each row. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    int position(RecyclerView.ViewHolder holder, String homeTeam) {
        // Binds each type-0 position into the one holder until the home team matches; other view
        // types are never bound into a holder made for type 0.
        RecyclerView.Adapter adapter = shown;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == 0) {
                adapter.bindViewHolder(holder, i);
                if (holder.itemView.findViewById(R.id.txtTeamA) != null && text(holder.itemView, R.id.txtTeamA).equals(homeTeam)) {
                    return i;
                }
            }
        }
        throw new AssertionError("no row for " + homeTeam);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aRecycledRowTakesItsHeaderAndScoreColourFromItsOwnPlace() {
        open();
        RecyclerView.Adapter adapter = shown;
        // One holder made by hand and rebound to several positions, as recycling does, so any view
        // state left over from the previous bind shows up in the checks.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        int live = position(holder, "Northbridge FC"), second = position(holder, "Kingsport City"), cancelled = position(holder, "Atletico Costa");
        // Binding the cancelled row and then the live one checks that the live row sets its score
        // colour again instead of keeping the cancelled row's.
        adapter.bindViewHolder(holder, cancelled);
        adapter.bindViewHolder(holder, live);
        assertEquals(activity.getResources().getColor(R.color.beyaz_text), ((TextView) holder.itemView.findViewById(R.id.txtScore)).getCurrentTextColor());
        // Then the cancelled row's shown header must not carry over to Kingsport City, which
        // follows a row of its own league.
        adapter.bindViewHolder(holder, cancelled);
        adapter.bindViewHolder(holder, second);
        assertEquals("the match under another of its league has no header", View.GONE, holder.itemView.findViewById(R.id.conLig).getVisibility());
    }

    @Test
    public void aDeviceWithOtherDigitsAsksForTodayInAsciiDigits() {
        Locale before = Locale.getDefault();
        // ar-EG formats numbers with Arabic-Indic digits by default, so a date built with the
        // default locale would not be ASCII; finding a today fixture shows the request still
        // worked.
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            open();
            assertTrue(homeTeams().contains("Northbridge FC"));
        } finally {
            // Restored in finally so a failed assertion cannot leave the Arabic locale set for
            // later tests in the same JVM.
            Locale.setDefault(before);
        }
    }

    @Test
    public void liveTodayAndDatePicker() {
        open();
        // The live filter keeps three of today's six rows; txtBugun then brings all six back.
        root.findViewById(R.id.txtLive).performClick();
        loaded();
        assertEquals(List.of("Northbridge FC", "Real Sierra", "Northland"), homeTeams());
        root.findViewById(R.id.txtBugun).performClick();
        loaded();
        assertEquals(6, homeTeams().size());

        // tomorrow() waits for its own load; Northbridge FC also appears in tomorrow's list.
        tomorrow();
        assertEquals(List.of("Northbridge FC", "Valle CF", "Eastwood Rovers"), homeTeams());
        assertEquals("POSTPONED", text(row("Eastwood Rovers"), R.id.textCancel));
    }

    @Test
    public void leaguePanelStripAndTeamSearch() {
        open();
        root.findViewById(R.id.frameSliderMenuLigler).performClick();
        LinearLayout countries = root.findViewById(R.id.conUlkelerForLigler);
        LinearLayout leagues = root.findViewById(R.id.conLiglerAll);
        // Three countries in the panel; the first one's single league is listed before any country
        // is clicked.
        Harness.until(() -> countries.getChildCount() == 3);
        assertEquals(List.of("Premier League"), Harness.texts(leagues));
        // Clicking the second country replaces the league list with that country's leagues.
        countries.getChildAt(1).performClick();
        assertEquals(List.of("La Liga"), Harness.texts(leagues));

        ((EditText) root.findViewById(R.id.editUlkeLigArama)).setText("fri");
        assertEquals(List.of("Friendlies"), Harness.texts(leagues));
        // Choosing a league loads only its fixtures and closes the panel.
        leagues.getChildAt(0).performClick();
        loaded();
        assertEquals(List.of("Northland"), homeTeams());
        assertEquals(View.GONE, root.findViewById(R.id.frameLiglerCon).getVisibility());

        // "All leagues" in the strip lifts the league filter.
        ((LinearLayout) root.findViewById(R.id.conLigler)).getChildAt(0).performClick();
        loaded();
        assertEquals(6, homeTeams().size());

        // A RoboMenuItem carrying app_bar_search drives the menu handler directly, which shows the
        // search bar.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.app_bar_search));
        assertEquals(View.VISIBLE, root.findViewById(R.id.conArama).getVisibility());
        EditText search = root.findViewById(R.id.editFixtureSearch);
        search.setText("zzzz");
        search.setText("zzzzz");
        // The search filters without a new load, so the adapter is read straight from the list
        // instead of through loaded().
        shown = list.getAdapter();
        assertEquals(0, shown.getItemCount());
        // A search with no match leaves an empty adapter and a "No matches found" message in
        // continer.
        assertEquals(List.of("No matches found"), Harness.texts(root.findViewById(R.id.continer)));
        search.setText("north");
        shown = list.getAdapter();
        // Matching ignores case: "north" finds Northbridge FC and Northland.
        assertEquals(List.of("Northbridge FC", "Northland"), homeTeams());
        assertEquals(List.of(), Harness.texts(root.findViewById(R.id.continer)));
        // Closing search hides the bar and shows all six rows again.
        root.findViewById(R.id.imgFixtureSearchClose).performClick();
        shown = list.getAdapter();
        assertEquals(View.GONE, root.findViewById(R.id.conArama).getVisibility());
        assertEquals(6, homeTeams().size());
    }

    @Test
    public void bothRefreshButtonsReload() {
        open();
        root.findViewById(R.id.btnRefresh).performClick();
        loaded();
        // The second button is looked up through the activity's container view; each click must
        // lead to a new adapter before loaded() returns.
        activity.findViewById(R.id.container).findViewById(R.id.btnRefresh).performClick();
        loaded();
        assertEquals(6, homeTeams().size());
    }

    /** Picks an item of the row's league menu. */
    void menu(View row, int position) {
        row.findViewById(R.id.btn_menu_ligs).performClick();
        Harness.popup(position);
    }

    /** Picks tomorrow in the date picker. */
    void tomorrow() {
        root.findViewById(R.id.imgTakvim).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // Tomorrow in UTC; DatePicker months start at 0, hence getMonthValue() - 1, so March (3 in
        // java.time) is passed as 2.
        LocalDate tomorrow = LocalDate.now(ZoneOffset.UTC).plusDays(1);
        picker.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        loaded();
    }

    @Test
    public void rowMenuFavouriteAndItsRemoval() {
        open();
        LinearLayout strip = root.findViewById(R.id.conLigler);
        // Menu item 0 puts the row's league into favourites, adding a strip button after All
        // leagues; item 1 takes it out again, leaving the stored favourite list empty.
        menu(row("Real Sierra"), 0);
        assertEquals(List.of("All leagues", "La Liga"), Harness.texts(strip));
        menu(row("Real Sierra"), 1);
        assertEquals(List.of("All leagues"), Harness.texts(strip));
        assertTrue(new GenelAdapter(activity).GetLigFavorite().isEmpty());
    }

    /** The server's subscription of this device to the match. */
    static JSONObject subscription(String token, String matchId) throws Exception {
        // The \A delimiter matches only at the start of input, so next() returns the whole
        // response body.
        JSONArray mine = new JSONArray(new Scanner(new URL("http://127.0.0.1:33333/genel/GetMyNotify?userid=" + token).openStream()).useDelimiter("\\A").next());
        for (int i = 0; i < mine.length(); i++) {
            if (mine.getJSONObject(i).getString("match_id").equals(matchId)) {
                return mine.getJSONObject(i);
            }
        }
        throw new AssertionError("no subscription to " + matchId);
    }

    @Test
    public void bellSubscribesAndRowOpensTheMatch() throws Exception {
        open();
        View live = row("Northbridge FC");
        live.findViewById(R.id.imgBildirim).performClick();
        // Gives the subscribe request time to reach the server before the subscription is read
        // back.
        Harness.settle(300);
        // The device token is the user id the subscription is stored under on the server.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        JSONObject mine = subscription(token, "1009");
        assertEquals("Northbridge FC", mine.getString("team_home"));

        // Clicking the row body must start MatchDetailActivity with the match id, status and
        // season, and DataJson carrying the fixture's JSON text.
        live.findViewById(R.id.parent_layout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1009", started.getStringExtra("MatchId"));
        assertEquals("1H", started.getStringExtra("MatchStatus"));
        assertEquals("2025", started.getStringExtra("MatchSeason"));
        assertTrue(started.getStringExtra("DataJson").contains("\"Eastwood Rovers\""));
    }

    @Test
    public void blockedLeaguesAreLeftOutUnlessChosen() {
        // League 140 is blocked on the application context before the activity starts, so the
        // first load already leaves its three fixtures out.
        ModelLigler blocked = new ModelLigler();
        blocked.setLeague_id("140");
        blocked.setLeague_name("La Liga");
        new GenelAdapter(RuntimeEnvironment.getApplication()).AddBlockLig(List.of(blocked));
        open();
        assertEquals(List.of("Northbridge FC", "Kingsport City", "Northland"), homeTeams());
        // Making the blocked league a favourite and rebuilding the strip puts it at child 1;
        // choosing it shows its fixtures despite the block.
        new GenelAdapter(activity).FovoriEkle("140", "La Liga");
        fragment.LiglerButtonAyarla();
        ((LinearLayout) root.findViewById(R.id.conLigler)).getChildAt(1).performClick();
        loaded();
        assertEquals(List.of("Real Sierra", "Puerto Deportivo", "Atletico Costa"), homeTeams());
    }

    @Test
    public void withoutAnAdRowNoFixtureIsHidden() {
        open();
        tomorrow();
        ((EditText) root.findViewById(R.id.editFixtureSearch)).setText("eastwood");
        shown = list.getAdapter();
        // On tomorrow's list, with no ad row inserted, a search still finds Eastwood Rovers.
        assertEquals(List.of("Eastwood Rovers"), homeTeams());
    }
}
