/*
 * Drives the news tab of MainActivity under Robolectric, against the local stub server that
 * Harness.start brings up before each test. openNews builds MainActivity, taps the news button and
 * runs the looper. It then takes the view of the HaberlerFragment held by the activity's fragment
 * manager, and two of the tests start from it. The tests check the first page of rows, the extra
 * rows fetched once the list is scrolled to its end, and the intent a tapped row starts. They also
 * check the page HaberActivity loads into its WebView, and the error text shown when the server is
 * down.
 */
package sport.livescore.livescoresfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;

import sport.livescore.livescoresfootball.activitys.HaberActivity;
import sport.livescore.livescoresfootball.fragments.HaberlerFragment;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HaberlerFragmentTest {
    /**
     * Both fields are set by openNews; root stays null in a test that does not call it.
     */
    MainActivity activity;
    View root;

    @Before
    public void start() throws Exception {
        Harness.start();
    }

    void openNews() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.anaBtnNews).performClick();
        // Runs the main looper for 100 ms so the click's page change can take effect before the
        // fragment's view is read.
        Harness.settle(100);
        root = Harness.fragment(activity, HaberlerFragment.class).getView();
    }

    /**
     * Counts only positions whose view type is 0, so the type-1 row at position 0 is left out; a
     * list of that row plus five articles gives 5.
     */
    int articles(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            n += list.getAdapter().getItemViewType(i) == 0 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void pagesLoadAsTheListEndsAndARowOpensItsArticle() {
        openNews();
        RecyclerView list = root.findViewById(R.id.conHaberlerRec);
        // The adapter is set only once the first request answers, so this waits for it.
        Harness.until(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertEquals(5, articles(list));
        // Position 1 is the first article, since position 0 holds the type-1 row.
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(List.of("Archer strikes twice as Northbridge beat Riverside", "2026-12-11 18:05"), Harness.texts(first));

        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Two seconds of looper time let the smooth scroll run to the end of the list, which is
        // what brings in the next page; the wait below then expects 8 articles, three more than
        // the first page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Harness.until(() -> articles(list) == 8);

        // A RecyclerView gives no view holder for a position that is off screen, so the list is
        // brought back to the top before row 1 is tapped.
        list.scrollToPosition(1);
        Harness.settle(50);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(HaberActivity.class.getName(), article.getComponent().getClassName());
        // The row passes its id, not a full address, as "url", and the image address as "resim".
        assertEquals("n1", article.getStringExtra("url"));
        assertEquals("http://127.0.0.1:33333/img/news.png", article.getStringExtra("resim"));
    }

    @Test
    public void theArticleScreenLoadsItsPage() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        HaberActivity article = Robolectric.buildActivity(HaberActivity.class, new Intent(Intent.ACTION_VIEW)
                .putExtra("url", "n2").putExtra("resim", "http://127.0.0.1:33333/img/news.png")).setup().get();
        // The WebView is handed the stub server's /haber/ path with the id from "url" appended.
        String page = shadowOf((WebView) article.findViewById(R.id.webHaber)).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:33333/haber/n2", page);
        // With the \A delimiter, next() returns the whole response body as one string.
        assertTrue(new Scanner(new URL(page).openStream()).useDelimiter("\\A").next().contains("Kingsport keep their clean sheet run going"));
    }

    @Test
    public void aFailedFirstLoadShowsTheErrorView() throws Exception {
        // With the server stopped, the first page request fails, and the fragment must show its
        // error text instead of the list.
        StubServer.stop();
        try {
            openNews();
            Harness.until(() -> Harness.texts(root).contains("Something went wrong. Please try again later."));
        } finally {
            // Runs whether or not the wait above passes, so the server is running again after this
            // test.
            StubServer.start();
        }
    }
}
