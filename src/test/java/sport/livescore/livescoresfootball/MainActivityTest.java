/*
 * Checks MainActivity's shell under Robolectric. It covers the bottom buttons that move the
 * ViewPager and restyle their labels, the job and token set up at start, and the drawer items that
 * open other screens. Each test gets a freshly built activity from start. Harness.start is not
 * called here, so no stub server is started for these tests.
 */
package sport.livescore.livescoresfootball;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sport.livescore.livescoresfootball.activitys.BlockActivity;
import sport.livescore.livescoresfootball.activitys.FovoriteActivity;
import sport.livescore.livescoresfootball.activitys.NotificationActivity;
import sport.livescore.livescoresfootball.adapter.GenelAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main-thread work that setup posted, so the start-up highlight and scheduling
        // are done before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Resolves a color resource to the int that getCurrentTextColor returns, so the two can be
     * compared directly.
     */
    int color(int id) {
        return activity.getResources().getColor(id);
    }

    @Test
    public void bottomBarMovesThePagerAndTheHighlight() {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        TextView live = activity.findViewById(R.id.txtAnaScorer);
        TextView stats = activity.findViewById(R.id.txtAnaStats);
        TextView news = activity.findViewById(R.id.txtAnaNews);
        // Page 0, the live scores label, starts out highlighted.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(color(R.color.altbtns_text_aktif), live.getCurrentTextColor());

        // Tapping stats moves the pager to page 1. It gives stats the active color and bold, and
        // returns the live label to the normal color and style, so only one label is highlighted
        // at a time.
        activity.findViewById(R.id.anaBtnStats).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(color(R.color.altbtns_text_aktif), stats.getCurrentTextColor());
        assertEquals(color(R.color.altbtns_text_normal), live.getCurrentTextColor());
        assertEquals(Typeface.BOLD, stats.getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, live.getTypeface().getStyle());

        // Moving on to news returns stats to normal, so each tap restyles the label it leaves as
        // well as the one it selects.
        activity.findViewById(R.id.anaBtnNews).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(color(R.color.altbtns_text_aktif), news.getCurrentTextColor());
        assertEquals(color(R.color.altbtns_text_normal), stats.getCurrentTextColor());
        assertEquals(Typeface.NORMAL, stats.getTypeface().getStyle());
    }

    @Test
    public void theLiveHubIsScheduledWithTheStoredToken() {
        JobScheduler scheduler = (JobScheduler) activity.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Only the first pending job is read, so this expects the KontrolServis job to be first in
        // the list.
        assertEquals(KontrolServis.class.getName(), scheduler.getAllPendingJobs().get(0).getService().getClassName());
        // Task.getResult throws if the token task has not completed. The value MainActivity stored
        // under "userID" must equal that token.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), new GenelAdapter(activity).StaringAl("userID"));
    }

    @Test
    public void drawerOpensTheSettingsScreens() {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // The two arrays are paired by index: each menu item must start the screen at the same
        // position.
        int[] items = {R.id.nav_favorite, R.id.nav_block, R.id.nav_notification};
        Class<?>[] screens = {FovoriteActivity.class, BlockActivity.class, NotificationActivity.class};
        for (int i = 0; i < items.length; i++) {
            // The listener is called directly with the menu item, not through a tap on the drawer.
            activity.onNavigationItemSelected(nav.getMenu().findItem(items[i]));
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the screen its own item started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
