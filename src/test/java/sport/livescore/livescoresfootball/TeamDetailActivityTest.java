/*
 * Robolectric tests of TeamDetailActivity, opened for team 33 in league 39 and season 2025 with
 * the extras a league table row passes. MainActivity is set up first, and the team screen is then
 * built from a hand-made intent. text reads a TextView's text, and rows waits for a LinearLayout
 * to have children before returning it. The tests check the header and season statistics shown on
 * open, the player, fixture, result, table and transfer tabs and what their rows open, and a
 * switch to season 2024, where the player list is empty.
 */
package sport.livescore.livescoresfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import sport.livescore.livescoresfootball.activitys.MatchDetailActivity;
import sport.livescore.livescoresfootball.activitys.PlayerDetailActivity;
import sport.livescore.livescoresfootball.activitys.TeamDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class TeamDetailActivityTest {
    TeamDetailActivity team;

    @Before
    public void start() throws Exception {
        Harness.start();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The badge URL points at the local server on port 33333.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("team_id", "33").putExtra("league_id", "39")
                .putExtra("league_name", "Premier League").putExtra("team_name", "Northbridge FC")
                .putExtra("badge", "http://127.0.0.1:33333/img/red.png").putExtra("season", "2025");
        team = Robolectric.buildActivity(TeamDetailActivity.class, intent).setup().get();
    }

    String text(int id) {
        return ((TextView) team.findViewById(id)).getText().toString();
    }

    LinearLayout rows(int id) {
        LinearLayout rows = team.findViewById(id);
        // Returns as soon as one child exists, so a tab whose rows fill in stages may be read
        // before it is complete.
        Harness.until(() -> rows.getChildCount() > 0);
        return rows;
    }

    static String row(LinearLayout rows, int i) {
        return String.join(" ", Harness.texts(rows.getChildAt(i)));
    }

    @Test
    public void headerInfoAndStatsOnOpen() {
        // Waits on a header field and a statistic together, so both parts are loaded before
        // anything is asserted; 3 is the number of matches played in 2025.
        Harness.until(() -> text(R.id.venue_address).length() > 0 && text(R.id.fixtures_played_total).equals("3"));
        assertEquals("England", text(R.id.team_country));
        assertEquals("1878", text(R.id.team_founded));
        assertEquals("Northbridge Park", text(R.id.venue_name));
        assertEquals("1 Canal Street", text(R.id.venue_address));
        // The form strip W D W agrees with 3 played: two home wins and one away draw.
        assertEquals(List.of("W", "D", "W"), Harness.texts(team.findViewById(R.id.conWLD)));
        assertEquals("2", text(R.id.fixtures_wins_home));
        assertEquals("1", text(R.id.fixtures_draws_away));
        assertEquals("1", text(R.id.clean_sheet_total));
        assertEquals("5", text(R.id.goals_for_total_total));
        // 3 home goals in 2 home games gives 1.5, the same 3:1 over 2 games shown in the home
        // table.
        assertEquals("1.5", text(R.id.goals_for_average_home));
        assertEquals("2-1", text(R.id.biggest_wins_home));
        // The ad network never fills, so the banner keeps its space hidden.
        assertEquals(android.view.View.GONE, team.findViewById(R.id.banner_container).getVisibility());
    }

    @Test
    public void playersFixturesResultsTableAndTransfers() {
        team.findViewById(R.id.txtPlayer).performClick();
        LinearLayout players = rows(R.id.conPlayers);
        // A player row begins with name, position, age and nation, then the season figures.
        assertTrue(row(players, 0), row(players, 0).startsWith("Tom Archer F • Age.27 • England 9 4 2 7.6"));
        players.getChildAt(0).performClick();
        Intent player = shadowOf(team).getNextStartedActivity();
        assertEquals(PlayerDetailActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("101", player.getStringExtra("id"));

        team.findViewById(R.id.txtFixture).performClick();
        LinearLayout fixtures = rows(R.id.conFixture);
        assertEquals(2, fixtures.getChildCount());
        // A fixture row ends with the league and the home team, then the kickoff time and the away
        // team.
        assertTrue(row(fixtures, 0), row(fixtures, 0).endsWith("Premier League Northbridge FC 15:30 Riverside United"));
        fixtures.getChildAt(0).performClick();
        Intent match = shadowOf(team).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("1011", match.getStringExtra("MatchId"));

        team.findViewById(R.id.txtResults).performClick();
        LinearLayout results = rows(R.id.conResults);
        // Three results, one for each of the 3 matches played.
        assertEquals(3, results.getChildCount());
        assertTrue(row(results, 0), row(results, 0).endsWith("Northbridge FC 1 : 0 Kingsport City"));

        team.findViewById(R.id.txtStanding).performClick();
        LinearLayout table = rows(R.id.conStandingOverall);
        assertEquals("Premier League Table", text(R.id.txtStandingTitleOverview));
        // Row 1 is the team itself, second overall with 7 points.
        assertEquals("2 Northbridge FC 3 2 1 0 5:3 7", row(table, 1));
        // The home table ranks by home points, counted from home wins and draws.
        assertEquals("1 Northbridge FC 2 2 0 0 3:1 6", row(rows(R.id.conStandingHome), 0));
        table.getChildAt(0).performClick();
        Intent other = shadowOf(team).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), other.getComponent().getClassName());
        // Tapping row 0 opens another team detail screen, for team 40.
        assertEquals("40", other.getStringExtra("team_id"));

        team.findViewById(R.id.txtTransfers).performClick();
        LinearLayout transfers = rows(R.id.conTransfer);
        assertTrue(row(transfers, 0), row(transfers, 0).contains("Tom Archer 2025-07-01 Free Riverside United Northbridge FC"));
    }

    @Test
    public void seasonChangeReloadsAndAnEmptySeasonShowsNoData() {
        Harness.until(() -> text(R.id.fixtures_played_total).equals("3"));
        team.findViewById(R.id.txtSeason).performClick();
        // Entry 1 of the season popup is 2024, as the next line checks.
        Harness.popup(1);
        assertEquals("2024", text(R.id.txtSeason));
        // Season 2024 has 1 match played, a home draw.
        Harness.until(() -> text(R.id.fixtures_played_total).equals("1"));
        assertEquals("1", text(R.id.fixtures_draws_home));
        team.findViewById(R.id.txtPlayer).performClick();
        // An empty season shows its player tab as a single "No data" row.
        assertEquals(List.of("No data"), Harness.texts(rows(R.id.conPlayers)));
    }
}
