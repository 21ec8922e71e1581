/*
 * Checks PlayerDetailActivity against the stub server, opened by open with the id and sezon extras
 * that the player popup passes on. cards waits until the statistics container has a child, since
 * the screen fills it after a request. Every test calls it before reading the screen. The tests
 * cover the header, the season chips and switching between them, the info tab with trophies and
 * transfers, and the single line shown for a season with no data.
 */
package sport.livescore.livescoresfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import sport.livescore.livescoresfootball.activitys.PlayerDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class PlayerDetailActivityTest {
    PlayerDetailActivity player;

    @Before
    public void start() throws Exception {
        Harness.start();
        // MainActivity is built before each test, ahead of the player screen.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    void open(String id, String season) {
        player = Robolectric.buildActivity(PlayerDetailActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("id", id).putExtra("sezon", season)).setup().get();
    }

    String text(int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    LinearLayout cards() {
        LinearLayout cards = player.findViewById(R.id.continer_full_analistik);
        Harness.until(() -> cards.getChildCount() > 0);
        return cards;
    }

    @Test
    public void headerSeasonsAndStatistics() {
        open("101", "2025");
        LinearLayout cards = cards();
        assertEquals("Tom Archer", text(R.id.player_name));
        assertEquals("27", text(R.id.player_age));
        assertEquals("England", text(R.id.player_nationality));
        assertEquals("Northbridge FC", text(R.id.team_name_title));
        LinearLayout chips = player.findViewById(R.id.con_sezonar);
        // Chips arrive after their own request; the assertion below expects two, newest season
        // first.
        Harness.until(() -> chips.getChildCount() == 2);
        assertEquals(List.of("2025", "2024"), Harness.texts(chips));
        TextView current = (TextView) chips.getChildAt(0).findViewById(R.id.txtSezon);
        // The chip of the season the screen was opened with, 2025, is drawn in beyaz_text.
        assertEquals(player.getResources().getColor(R.color.beyaz_text), current.getCurrentTextColor());
        View card = cards.getChildAt(0);
        assertEquals("Northbridge FC", ((TextView) card.findViewById(R.id.team_name)).getText().toString());
        assertEquals("Forward", ((TextView) card.findViewById(R.id.games_position)).getText().toString());
        assertEquals("78%", ((TextView) card.findViewById(R.id.passes_accuracy)).getText().toString());

        chips.getChildAt(1).performClick();
        // The loading view is visible and fully opaque as soon as the chip is tapped, before any
        // answer.
        assertEquals(View.VISIBLE, player.findViewById(R.id.conStatistikLoading).getVisibility());
        assertEquals(1f, player.findViewById(R.id.conStatistikLoading).getAlpha(), 0f);
        // The 2024 answer replaces the 2025 cards with a single card, for Riverside United.
        Harness.until(() -> cards.getChildCount() == 1 && ((TextView) cards.getChildAt(0).findViewById(R.id.team_name)).getText().toString().equals("Riverside United"));
        assertEquals("14", ((TextView) cards.getChildAt(0).findViewById(R.id.goals_total)).getText().toString());
        // Two seasons tapped before an answer: only the last one's cards stay.
        chips.getChildAt(1).performClick();
        chips.getChildAt(0).performClick();
        // One second lets both answers arrive in whatever order. The card left is Northbridge
        // FC's, from 2025, the season tapped last.
        Harness.settle(1000);
        assertEquals(1, cards.getChildCount());
        assertEquals("Northbridge FC", ((TextView) cards.getChildAt(0).findViewById(R.id.team_name)).getText().toString());
    }

    @Test
    public void infoTabTrophiesAndTransfers() {
        open("101", "2025");
        cards();
        // The info tab shows its container and hides the statistics one; the tabs are not shown
        // together.
        player.findViewById(R.id.txtBtnInfo).performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.conInfoAll).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.conStatistilAll).getVisibility());
        // Height and weight share one text, joined by a slash.
        assertEquals("183 cm/78 kg", text(R.id.txtBoyKilo));
        assertEquals("Leeds / England", text(R.id.txtDogumYeri));
        LinearLayout trophies = player.findViewById(R.id.con_trophies);
        Harness.until(() -> trophies.getChildCount() == 2);
        assertEquals(List.of("Premier League", "England - 2024", "Winner"), Harness.texts(trophies.getChildAt(0)));
        LinearLayout transfers = player.findViewById(R.id.con_transfers);
        Harness.until(() -> transfers.getChildCount() == 2);
        // Only part of the first transfer row is compared, since the row holds further texts.
        assertTrue(String.join(" ", Harness.texts(transfers.getChildAt(0))).contains("2025-07-01 Free Riverside United Northbridge FC"));
    }

    @Test
    public void aSeasonWithoutDataSaysSo() {
        open("102", "2024");
        // For player 102 in 2024, the container holds one child whose only text is the no-data
        // line naming the season.
        assertEquals(List.of("No statistics for the 2024 season."), Harness.texts(cards()));
    }
}
