/*
 * Exercises MatchDetailActivity against the stub server, opened through open with the four extras
 * it reads: match id, fixture JSON, status and season. One test passes a fixture row fetched from
 * the server first, then walks through events, lineups, the player popup and that popup's link to
 * player details. The other passes only an id, with empty JSON and season, so the screen must load
 * the match itself. It then walks through head-to-head, the standings table, the scorers list and
 * the scorer popup. rows waits for a container to fill, and row joins one child's visible texts
 * with spaces, which is the form the assertions compare.
 */
package sport.livescore.livescoresfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.List;
import java.util.Scanner;

import sport.livescore.livescoresfootball.activitys.MatchDetailActivity;
import sport.livescore.livescoresfootball.activitys.PlayerDetailActivity;
import sport.livescore.livescoresfootball.activitys.PopupPlayerActivty;
import sport.livescore.livescoresfootball.activitys.PopupPlayerGoalsActivty;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailActivityTest {
    MatchDetailActivity match;

    @Before
    public void start() throws Exception {
        Harness.start();
        // MainActivity is built before each test, ahead of the screen under test.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    void open(String id, String dataJson, String status, String season) {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("MatchId", id).putExtra("DataJson", dataJson)
                .putExtra("MatchStatus", status).putExtra("MatchSeason", season);
        match = Robolectric.buildActivity(MatchDetailActivity.class, intent).setup().get();
    }

    String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The containers are filled only after a request answers, so this polls until the first child
     * appears, failing after 15 s.
     */
    LinearLayout rows(int id) {
        LinearLayout rows = match.findViewById(id);
        Harness.until(() -> rows.getChildCount() > 0);
        return rows;
    }

    /**
     * Joins one row's visible, non-empty texts with single spaces; a table row with texts "2",
     * "Northbridge FC", "3", "2", "1", "0", "5:3", "7" becomes "2 Northbridge FC 3 2 1 0 5:3 7".
     */
    static String row(LinearLayout rows, int i) {
        return String.join(" ", Harness.texts(rows.getChildAt(i)));
    }

    @Test
    public void fromAFixtureRowWithEventsLineupsAndThePlayerPopup() throws Exception {
        // Only the first element of the "response" array is passed on, as JSON text, so the screen
        // receives one fixture object.
        String fixture = new JSONObject(new Scanner(new URL("http://127.0.0.1:33333/fixture/fixtures?id=1001&timezone=UTC").openStream())
                .useDelimiter("\\A").next()).getJSONArray("response").getJSONObject(0).toString();
        open("1001", fixture, "FT", "2025");
        assertEquals("Northbridge FC", text(match, R.id.txtHomeName));
        assertEquals("2 - 1", text(match, R.id.txtMacSkor));
        assertEquals("FT", text(match, R.id.txtMacDurum));
        LinearLayout events = rows(R.id.conEvents);
        // Harness.texts skips hidden and empty views, so these six strings are everything the
        // events container shows, in that order.
        assertEquals(List.of("12' Tom Archer (Lee Bennett)", "40' Dan Price", "55' Sam Cole", "81' Tom Archer", "85' Joe Marsh \u2194 Tom Archer", "88' Rob Kerr"),
                Harness.texts(events));

        match.findViewById(R.id.txtLineup).performClick();
        LinearLayout home = rows(R.id.conLineupHome);
        assertEquals("Northbridge FC 4-3-3", text(match, R.id.txtLineupHome));
        // Child 1 of the home lineup is Tom Archer's row; child 0 is not checked here.
        assertEquals("Tom Archer Forward 9 2 0 7.6", row(home, 1));
        assertEquals(3, ((LinearLayout) match.findViewById(R.id.conLineupAway)).getChildCount());
        // Lets layout run, so a positive width shows the name view was laid out and visible, not
        // just filled.
        Harness.settle(50);
        assertTrue(home.getChildAt(1).findViewById(R.id.txtPlayerName).getWidth() > 0);
        home.getChildAt(1).performClick();
        Intent popup = shadowOf(match).getNextStartedActivity();
        assertEquals(PopupPlayerActivty.class.getName(), popup.getComponent().getClassName());
        // The season passed in as "MatchSeason" reaches the popup under the key "sezon".
        assertEquals("2025", popup.getStringExtra("sezon"));

        // The popup is built from the very intent the row started, so it reads exactly the extras
        // the row put there.
        PopupPlayerActivty player = Robolectric.buildActivity(PopupPlayerActivty.class, popup).setup().get();
        assertEquals("Tom Archer", text(player, R.id.players_name));
        assertEquals("Northbridge FC", text(player, R.id.team_name));
        assertEquals("85'", text(player, R.id.games_minutes));
        assertEquals("2", text(player, R.id.goals_total));
        assertEquals("Forward", text(player, R.id.games_position));
        assertEquals("78%", text(player, R.id.passes_accuracy));
        player.findViewById(R.id.players_name).performClick();
        Intent detail = shadowOf(player).getNextStartedActivity();
        assertEquals(PlayerDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id handed on to player details is 101, the same player id PlayerDetailActivityTest
        // opens.
        assertEquals("101", detail.getStringExtra("id"));
        player.findViewById(R.id.conClose).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void fromAnIdAloneWithH2HTableAndScorers() {
        open("1009", "", "NS", "");
        // The header is empty until the match is fetched by its id, so this waits for the home
        // name.
        Harness.until(() -> text(match, R.id.txtHomeName).length() > 0);
        assertEquals("Eastwood Rovers", text(match, R.id.txtAwayName));
        assertEquals("1 - 0", text(match, R.id.txtMacSkor));
        // The extra said NS, yet "34'" is shown, so the loaded match data decides what txtMacDurum
        // displays.
        assertEquals("34'", text(match, R.id.txtMacDurum));

        match.findViewById(R.id.txtH2H).performClick();
        // Only the end of the row is compared, since it begins with other texts that this test
        // does not fix.
        assertTrue(row(rows(R.id.conH2H), 0).endsWith("Premier League Eastwood Rovers 2 : 2 Northbridge FC"));
        match.findViewById(R.id.txtStanding).performClick();
        LinearLayout table = rows(R.id.conStandingOverall);
        assertEquals("2 Northbridge FC 3 2 1 0 5:3 7", row(table, 1));
        // The first two table rows must differ in background color; both backgrounds are cast to
        // ColorDrawable to read it.
        assertNotEquals(((ColorDrawable) table.getChildAt(0).getBackground()).getColor(), ((ColorDrawable) table.getChildAt(1).getBackground()).getColor());

        match.findViewById(R.id.txtGoals).performClick();
        LinearLayout goals = rows(R.id.conGoalsItems);
        assertEquals("1 Ivan Novak Kingsport City 5", row(goals, 0));
        goals.getChildAt(0).performClick();
        Intent popup = shadowOf(match).getNextStartedActivity();
        assertEquals(PopupPlayerGoalsActivty.class.getName(), popup.getComponent().getClassName());
        PopupPlayerGoalsActivty scorer = Robolectric.buildActivity(PopupPlayerGoalsActivty.class, popup).setup().get();
        assertEquals("Ivan Novak", text(scorer, R.id.players_name));
        assertEquals("5", text(scorer, R.id.goals_total));
        assertEquals("10", text(scorer, R.id.games_number2));
        assertEquals("3", text(scorer, R.id.substitutes_out));
        scorer.findViewById(R.id.conClose).performClick();
        assertTrue(scorer.isFinishing());
    }
}
