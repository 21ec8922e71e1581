/*
 * Robolectric tests of the screens that the main activity's navigation drawer opens: favourite
 * leagues, blocked leagues and notification settings. Before each test, start builds a fresh
 * MainActivity. fromDrawer then selects a menu item, takes the Intent the activity started and
 * builds that screen from it, so each screen is reached the way a user reaches it. The league and
 * country helpers find and click rows in the league and country lists, which fill after the screen
 * opens. Choices are checked through GenelAdapter's stored favourite and block lists, and these
 * survive reopening a screen within a test.
 */
package sport.livescore.livescoresfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.List;
import java.util.Scanner;
import java.util.stream.Collectors;

import sport.livescore.livescoresfootball.activitys.MatchDetailActivity;
import sport.livescore.livescoresfootball.adapter.GenelAdapter;
import sport.livescore.livescoresfootball.modeller.ModelLigler;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivitiesTest {
    /**
     * Built again by start before every test; fromDrawer always opens from this field, so
     * blockedLeaguesLeaveTheFixturesAndTheFavouriteScreen replaces it when it needs a MainActivity
     * that reads the new block list.
     */
    MainActivity main;

    @Before
    public void start() throws Exception {
        Harness.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens a drawer item's screen as the drawer starts it. */
    Activity fromDrawer(int item) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Calls the selection handler directly instead of clicking the menu, so no drawer has to
        // be opened first.
        main.onNavigationItemSelected(nav.getMenu().findItem(item));
        // getNextStartedActivity removes the intent it returns, so a later call with no new start
        // gives null; the "leaving unchanged" assertions rely on that.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Passing the intent to buildActivity gives the new screen the same extras the drawer set.
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    /**
     * Loads the activity class named by the intent's component; a class that cannot be loaded
     * fails the test as an AssertionError instead of a checked exception.
     */
    static Class<? extends Activity> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until some row shows exactly this text, then returns the CheckBox of the first child
     * whose txtLagueName text equals it; each child of conLiglerAll must contain a txtLagueName
     * view for the loop to pass it.
     */
    static CheckBox league(Activity screen, String name) {
        LinearLayout leagues = screen.findViewById(R.id.conLiglerAll);
        Harness.until(() -> Harness.texts(leagues).contains(name));
        for (int i = 0; i < leagues.getChildCount(); i++) {
            CheckBox box = leagues.getChildAt(i).findViewById(R.id.txtLagueName);
            if (box.getText().toString().equals(name)) {
                return box;
            }
        }
        // Reached when the name was shown but belonged to no league checkbox.
        throw new AssertionError(name);
    }

    /**
     * Waits for at least row + 1 countries, so row 1 needs two, then clicks that country; the
     * tests expect the click to fill conLiglerAll with its leagues.
     */
    static void country(Activity screen, int row) {
        LinearLayout countries = screen.findViewById(R.id.conUlkelerForLigler);
        Harness.until(() -> countries.getChildCount() > row);
        countries.getChildAt(row).performClick();
    }

    /**
     * Keeps the stored order, so a single favourite compares equal to List.of("39").
     */
    static List<String> ids(List<ModelLigler> list) {
        return list.stream().map(ModelLigler::getLeague_id).collect(Collectors.toList());
    }

    @Test
    public void favouritesTickUntickAndLeaving() {
        Activity fav = fromDrawer(R.id.nav_favorite);
        // Ticking the box is enough to store the favourite: the list read right after holds only
        // the Premier League id, 39.
        league(fav, "Premier League").setChecked(true);
        assertEquals(List.of("39"), ids(new GenelAdapter(fav).GetLigFavorite()));
        // Leaving after a change starts MainActivity again.
        fav.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(fav).getNextStartedActivity().getComponent().getClassName());

        fav = fromDrawer(R.id.nav_favorite);
        assertTrue(league(fav, "Premier League").isChecked());
        fav.onBackPressed();
        assertNull("leaving unchanged does not restart", shadowOf(fav).getNextStartedActivity());

        fav = fromDrawer(R.id.nav_favorite);
        league(fav, "Premier League").setChecked(false);
        // Moving to country 1 and back to country 0 makes the league list be built again, so the
        // unticked box below is read from the new rows.
        country(fav, 1);
        country(fav, 0);
        assertFalse(league(fav, "Premier League").isChecked());
        assertTrue(new GenelAdapter(fav).GetLigFavorite().isEmpty());
        // This click fixes the country that the cleared search returns to, whose only league is La
        // Liga.
        country(fav, 1);
        ((EditText) fav.findViewById(R.id.editUlkeLigArama)).setText("premier");
        // The lowercase "premier" still finds "Premier League", so the search ignores case.
        assertEquals(List.of("Premier League"), Harness.texts(fav.findViewById(R.id.conLiglerAll)));
        // Clearing the search shows the last clicked country's leagues again.
        ((EditText) fav.findViewById(R.id.editUlkeLigArama)).setText("");
        assertEquals(List.of("La Liga"), Harness.texts(fav.findViewById(R.id.conLiglerAll)));
    }

    @Test
    public void aCountryWideBlockHidesTheCountryAlsoFromTheSearch() {
        ModelLigler england = new ModelLigler();
        england.setCountry_id("GB");
        // An empty league id marks a block of the whole country GB rather than of one league.
        england.setLeague_id("");
        // Stored before the favourites screen opens, so the screen is built with the block already
        // in place.
        new GenelAdapter(main).AddBlockLig(List.of(england));
        Activity fav = fromDrawer(R.id.nav_favorite);
        LinearLayout countries = fav.findViewById(R.id.conUlkelerForLigler);
        Harness.until(() -> countries.getChildCount() > 0);
        assertFalse(Harness.texts(countries).contains("England"));
        // With England left out, the first country shown is the one whose league is La Liga.
        assertEquals(List.of("La Liga"), Harness.texts(fav.findViewById(R.id.conLiglerAll)));
        ((EditText) fav.findViewById(R.id.editUlkeLigArama)).setText("engl");
        // "engl" would match England, yet the country list stays empty.
        assertEquals(List.of(), Harness.texts(countries));
    }

    @Test
    public void withoutAServerTheBlockScreenStopsLoading() throws Exception {
        // With the server stopped, every request from the block screen fails; the finally starts
        // it again so later tests can reach it.
        StubServer.stop();
        try {
            Activity block = fromDrawer(R.id.nav_block);
            // Loading counts as over only when the list shows "No data" and the loading overlay
            // has faded to alpha 0.
            Harness.until(() -> Harness.texts(block.findViewById(R.id.conLiglerAll)).contains("No data")
                    && block.findViewById(R.id.frameLoading).getAlpha() == 0f);
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void blockedLeaguesLeaveTheFixturesAndTheFavouriteScreen() {
        Activity block = fromDrawer(R.id.nav_block);
        // Country row 1 holds La Liga, whose league id is 140.
        country(block, 1);
        league(block, "La Liga").setChecked(true);
        assertEquals(List.of("140"), ids(new GenelAdapter(block).GetBlockLig()));
        block.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(block).getNextStartedActivity().getComponent().getClassName());
        block = fromDrawer(R.id.nav_block);
        country(block, 1);
        assertTrue(league(block, "La Liga").isChecked());
        block.onBackPressed();
        assertNull("leaving unchanged does not restart", shadowOf(block).getNextStartedActivity());

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.continerR);
        // The new main screen's fixture list has to settle at four items with La Liga blocked.
        Harness.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        Activity fav = fromDrawer(R.id.nav_favorite);
        country(fav, 1);
        // The pause gives the league list time to fill, so the empty result below is not just a
        // load that hasn't finished.
        Harness.settle(100);
        assertEquals(List.of(), Harness.texts(fav.findViewById(R.id.conLiglerAll)));
        ((EditText) fav.findViewById(R.id.editUlkeLigArama)).setText("liga");
        assertEquals("a blocked league is not offered by the search", List.of(), Harness.texts(fav.findViewById(R.id.conLiglerAll)));

        block = fromDrawer(R.id.nav_block);
        country(block, 1);
        // Unticking removes the block again, and the stored block list ends up empty.
        league(block, "La Liga").setChecked(false);
        assertTrue(new GenelAdapter(block).GetBlockLig().isEmpty());
    }

    @Test
    public void notificationSwitchesAreSavedAndShownAgain() {
        Activity settings = fromDrawer(R.id.nav_notification);
        // A click on the row container, not on the checkbox, switches goal notifications on; the
        // value is stored as the string "1" under bildirimgoal.
        settings.findViewById(R.id.conGoal).performClick();
        assertEquals("1", new GenelAdapter(settings).StaringAl("bildirimgoal"));
        // The on/off row hides the container of the single notification switches.
        settings.findViewById(R.id.conAktifPasif).performClick();
        assertEquals(View.GONE, settings.findViewById(R.id.conAllNotifi).getVisibility());

        settings = fromDrawer(R.id.nav_notification);
        // A reopened screen shows the saved values: goal on, red card still at its default off,
        // the master box checked and the switch container hidden.
        assertTrue(((CheckBox) settings.findViewById(R.id.conGoalCb)).isChecked());
        assertFalse(((CheckBox) settings.findViewById(R.id.conRedCardCb)).isChecked());
        assertTrue(((CheckBox) settings.findViewById(R.id.conAktifPasifCb)).isChecked());
        assertEquals(View.GONE, settings.findViewById(R.id.conAllNotifi).getVisibility());
    }

    String get(String path) throws Exception {
        // The \A delimiter makes next() return the whole response body as one token; an empty body
        // would make next() throw NoSuchElementException.
        return new Scanner(new URL("http://127.0.0.1:33333" + path).openStream()).useDelimiter("\\A").next();
    }

    @Test
    public void subscribedMatchesOpenAndDelete() throws Exception {
        // The device token names this user to the server, and the same value is used at the end to
        // query its subscriptions.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        get("/genel/AddMatchToUserSha?userid=" + token + "&matchId=1011&teamHome=Northbridge+FC&teamAway=Riverside+United&time=2030-01-02+15%3A30%3A00&season=2025");
        Activity settings = fromDrawer(R.id.nav_notification);
        RecyclerView list = settings.findViewById(R.id.recBildirimler);
        // Other tests may have subscribed this device too; the row added here is the one of 2030.
        Harness.until(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row's first text is its kickoff time without seconds, so the time 2030-01-02
            // 15:30:00 that was sent is shown as "2030-01-02 15:30"; if several rows match, the
            // last one is kept.
            if (Harness.texts(list.getChildAt(i)).get(0).equals("2030-01-02 15:30")) {
                row = list.getChildAt(i);
            }
        }
        assertEquals(List.of("2030-01-02 15:30", "Northbridge FC", "Riverside United"), Harness.texts(row));
        // The count is taken before the delete, so the check after it can expect exactly one row
        // fewer.
        int rows = list.getAdapter().getItemCount();
        row.findViewById(R.id.parent_layout).performClick();
        Intent match = shadowOf(settings).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("1011", match.getStringExtra("MatchId"));
        // The match is opened with its id and an empty DataJson extra.
        assertEquals("", match.getStringExtra("DataJson"));

        row.findViewById(R.id.imgSil).performClick();
        Harness.settle(300);
        assertEquals(rows - 1, list.getAdapter().getItemCount());
        // The delete also reaches the server: match 1011 is gone from this token's notification
        // list.
        assertFalse(get("/genel/GetMyNotify?userid=" + token).contains("1011"));
    }
}
