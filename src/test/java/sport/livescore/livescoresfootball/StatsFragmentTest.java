/*
 * Robolectric tests of the statistics tab in MainActivity, covering league tables, results,
 * fixtures, top scorers and the season and league pickers. open stores favourite leagues as
 * id/name pairs through GenelAdapter, builds MainActivity, taps the stats button and keeps the
 * StatsFragment's view in root, which every helper reads. table waits for a LinearLayout to get
 * rows, and rows turns each child into one space-joined string of its texts. matchRows does the
 * same for RecyclerView lists, scrolling to each position so its holder is bound. The expected
 * strings come from the server's fixed data for seasons 2025 and 2024.
 */
package sport.livescore.livescoresfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import sport.livescore.livescoresfootball.activitys.MatchDetailActivity;
import sport.livescore.livescoresfootball.activitys.PlayerDetailActivity;
import sport.livescore.livescoresfootball.activitys.TeamDetailActivity;
import sport.livescore.livescoresfootball.adapter.GenelAdapter;
import sport.livescore.livescoresfootball.fragments.StatsFragment;

@RunWith(RobolectricTestRunner.class)
public class StatsFragmentTest {
    MainActivity activity;
    /**
     * Set by open; each test calls open before it uses any helper.
     */
    View root;

    @Before
    public void start() throws Exception {
        Harness.start();
    }

    /**
     * Arguments alternate league id and name, so ("39", "Premier League") adds one favourite and
     * no arguments add none; an odd count makes favourites[i + 1] run past the array.
     */
    void open(String... favourites) {
        for (int i = 0; i < favourites.length; i += 2) {
            // Stored before MainActivity is built, so the stats tab starts with these favourites.
            new GenelAdapter(RuntimeEnvironment.getApplication()).FovoriEkle(favourites[i], favourites[i + 1]);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.anaBtnStats).performClick();
        // The short settle lets the fragment be attached before Harness.fragment looks it up.
        Harness.settle(100);
        root = Harness.fragment(activity, StatsFragment.class).getView();
    }

    LinearLayout table(int id) {
        LinearLayout table = root.findViewById(id);
        // Returns once the first child exists; a later call on a table that already has rows
        // returns at once, without waiting for a reload.
        Harness.until(() -> table.getChildCount() > 0);
        return table;
    }

    static List<String> rows(LinearLayout table) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            // Joins a row's texts with spaces, for example "1 Kingsport City 4 2 1 1 5:2 7".
            out.add(String.join(" ", Harness.texts(table.getChildAt(i))));
        }
        return out;
    }

    /** The shown rows of a match list: "home away score" or, for ads, "ad". */
    List<String> matchRows(int id) {
        RecyclerView list = root.findViewById(id);
        Harness.until(() -> list.getAdapter() != null);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only holders near the visible area are bound, so the scroll and short settle make
            // position i bound before findViewHolderForAdapterPosition reads it; otherwise that
            // call returns null.
            list.scrollToPosition(i);
            Harness.settle(20);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // A row without txtTeamA is an ad and is recorded as "ad"; any other row joins the
            // texts of parent_layout, ending in "home away score".
            out.add(row.findViewById(R.id.txtTeamA) == null ? "ad" : String.join(" ", Harness.texts(row.findViewById(R.id.parent_layout))));
        }
        return out;
    }

    @Test
    public void favouriteLeagueTablesAllHomeAndAway() {
        open("39", "Premier League");
        // Columns are rank, team, played, won, drawn, lost, goals for:against and points:
        // Kingsport City has 2 wins and 1 draw for 2*3 + 1 = 7 points, level with Northbridge FC,
        // and is ahead on goal difference, +3 against +2.
        assertEquals(List.of(
                "1 Kingsport City 4 2 1 1 5:2 7",
                "2 Northbridge FC 3 2 1 0 5:3 7",
                "3 Riverside United 4 1 0 3 5:9 3",
                "4 Eastwood Rovers 3 0 2 1 4:5 2"), rows(table(R.id.conStandingOverall)));
        assertEquals("Premier League", activity.getSupportActionBar().getTitle());
        assertEquals("2025", ((TextView) root.findViewById(R.id.txtSeason)).getText().toString());
        // Home and away tables rank by their own points, ties in the overall order.
        assertEquals(List.of(
                "1 Northbridge FC 2 2 0 0 3:1 6",
                "2 Kingsport City 2 1 1 0 2:0 4",
                "3 Riverside United 2 1 0 1 4:5 3",
                "4 Eastwood Rovers 1 0 1 0 2:2 1"), rows(table(R.id.conStandingHome)));
        // Northbridge FC and Eastwood Rovers both have 1 away point; Northbridge FC comes first
        // because it is second overall and Eastwood Rovers is fourth.
        assertEquals(List.of(
                "1 Kingsport City 2 1 0 1 3:2 3",
                "2 Northbridge FC 1 0 1 0 2:2 1",
                "3 Eastwood Rovers 2 0 1 1 2:3 1",
                "4 Riverside United 2 0 0 2 1:4 0"), rows(table(R.id.conStandingAway)));

        // Row 1 is Northbridge FC; its click opens team 33 with the table's league and season.
        table(R.id.conStandingOverall).getChildAt(1).performClick();
        Intent team = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("33", team.getStringExtra("team_id"));
        assertEquals("39", team.getStringExtra("league_id"));
        assertEquals("2025", team.getStringExtra("season"));
    }

    @Test
    public void resultsFixturesAndGoals() throws Exception {
        open("39", "Premier League");
        // Waits for the standings before switching to Results.
        table(R.id.conStandingOverall);
        root.findViewById(R.id.txtResults).performClick();
        List<String> results = matchRows(R.id.conResults);
        // Position 0 of the results list is an ad, so match rows start at position 1.
        assertEquals("ad", results.get(0));
        assertTrue(results.get(1), results.get(1).endsWith("Kingsport City Riverside United 2 : 0"));
        assertTrue(results.get(7).endsWith("Northbridge FC Riverside United 2 : 1"));

        root.findViewById(R.id.txtFixtures).performClick();
        List<String> fixtures = matchRows(R.id.conFixtures);
        // Five fixture items, so the scroll in matchRows is needed to reach all of them.
        assertEquals(5, fixtures.size());
        assertTrue(fixtures.get(0), fixtures.get(0).startsWith("19:00 ") && fixtures.get(0).endsWith("Kingsport City Riverside United"));
        root.findViewById(R.id.txtResults).performClick();
        // Going back to Results shows the same rows in the same order as before.
        assertEquals(results, matchRows(R.id.conResults));
        root.findViewById(R.id.txtFixtures).performClick();

        RecyclerView list = root.findViewById(R.id.conFixtures);
        list.scrollToPosition(0);
        Harness.settle(20);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The bell on the first fixture subscribes this device to match 1010.
        first.findViewById(R.id.imgBildirim).performClick();
        Harness.settle(300);
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // The stored kickoff ends in T19:00:00, the same time the row shows as "19:00".
        assertTrue(FixtureFragmentTest.subscription(token, "1010").getString("tarih").endsWith("T19:00:00"));
        first.findViewById(R.id.parent_layout).performClick();
        Intent match = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("1010", match.getStringExtra("MatchId"));

        root.findViewById(R.id.txtGoals).performClick();
        LinearLayout goals = table(R.id.conGoalsItems);
        // Scorer rows read rank, player, team and goals.
        assertEquals("1 Ivan Novak Kingsport City 5", rows(goals).get(0));
        assertEquals("2 Tom Archer Northbridge FC 4", rows(goals).get(1));
        // Row 1, Tom Archer, opens player 101, with the season passed under the key "sezon".
        goals.getChildAt(1).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerDetailActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("101", player.getStringExtra("id"));
        assertEquals("2025", player.getStringExtra("sezon"));
    }

    @Test
    public void seasonPopupReloadsTheTable() {
        open("39", "Premier League");
        table(R.id.conStandingOverall);
        root.findViewById(R.id.txtSeason).performClick();
        // Picks the popup's entry 1, which the next assertion shows to be 2024.
        Harness.popup(1);
        assertEquals("2024", ((TextView) root.findViewById(R.id.txtSeason)).getText().toString());
        // Waits for a 2024 value as well as four rows, because the 2025 table also has four rows
        // and would pass a check on the count alone.
        Harness.until(() -> rows(table(R.id.conStandingOverall)).size() == 4 && rows(table(R.id.conStandingOverall)).get(0).contains(" 1 1 0 0 3:1 3"));
        assertEquals("1 Kingsport City 1 1 0 0 3:1 3", rows(table(R.id.conStandingOverall)).get(0));

        // A league picked right after, with Results opened before its current season is known,
        // gets the results of that season, not of the season chosen before.
        root.findViewById(R.id.frameSliderMenuLigler).performClick();
        LinearLayout leagues = root.findViewById(R.id.conLiglerAll);
        Harness.until(() -> leagues.getChildCount() > 0);
        ((EditText) root.findViewById(R.id.editUlkeLigArama)).setText("friend");
        leagues.getChildAt(0).performClick();
        root.findViewById(R.id.txtResults).performClick();
        // "Southland Northland 1 : 2" exists only in the Friendlies results, so its presence shows
        // that league's season was used.
        Harness.until(() -> matchRows(R.id.conResults).toString().contains("Southland Northland 1 : 2"));

        // A favourite tapped after a picked league shows its own results.
        ((LinearLayout) root.findViewById(R.id.conLigler)).getChildAt(0).performClick();
        root.findViewById(R.id.txtResults).performClick();
        // The first favourite is Premier League, so a Kingsport City result shows it replaced
        // Friendlies.
        Harness.until(() -> matchRows(R.id.conResults).toString().contains("Kingsport City Riverside United 2 : 0"));
    }

    @Test
    public void withoutFavouritesThePickerChoosesTheLeague() {
        // Called with no arguments, so no favourite league is stored.
        open();
        // No current season can be read without a league: the tables still stop loading.
        Harness.until(() -> root.findViewById(R.id.conStandingLoading).getVisibility() == View.GONE);
        root.findViewById(R.id.frameSliderMenuLigler).performClick();
        LinearLayout leagues = root.findViewById(R.id.conLiglerAll);
        Harness.until(() -> leagues.getChildCount() > 0);
        ((EditText) root.findViewById(R.id.editUlkeLigArama)).setText("friend");
        leagues.getChildAt(0).performClick();
        // Northland beat Southland 2:1, giving Northland 3 points and Southland 0.
        assertEquals(List.of("1 Northland 1 1 0 0 2:1 3", "2 Southland 1 0 0 1 1:2 0"), rows(table(R.id.conStandingOverall)));
        assertEquals("Friendlies", activity.getSupportActionBar().getTitle());

        root.findViewById(R.id.txtGoals).performClick();
        // A league with no scorers shows a single "No data" row.
        assertEquals(List.of("No data"), rows(table(R.id.conGoalsItems)));
        root.findViewById(R.id.txtFixtures).performClick();
        // Fixtures show their empty state in conNodataFixture, not in the fixture list.
        assertEquals(List.of("No data"), rows(table(R.id.conNodataFixture)));
    }
}
