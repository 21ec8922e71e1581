package sport.livescore.livescoresfootball;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts what the device would (the stub server, Picasso's provider) and waits for the app's background work. */
final class Harness {
    /**
     * The stub server runs before any activity is built, so the first requests find it.
     */
    static void start() throws Exception {
        StubServer.start();
        // Robolectric does not create manifest content providers by itself, so Picasso's provider
        // is set up here under this authority.
        Robolectric.setupContentProvider(PicassoProvider.class, "sport.livescore.livescoresfootball.com.squareup.picasso");
    }

    /** The pager's fragment of that type, as MainActivity hosts it. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the type. A missing one fails the test instead of
        // returning null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Runs the main looper until the condition holds, failing after 15 s. */
    static void until(BooleanSupplier condition) {
        // The deadline is wall-clock time, because background threads run in real time while the
        // main looper only runs when idled.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs main-thread work, including results that background threads have posted since
            // the last pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked only after the condition fails, so a condition that holds at the deadline
            // still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // Gives background threads real time between looper passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets running requests finish: the main looper is run for the given time. */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // A condition that depends only on time keeps idling the main looper for at least the
        // given milliseconds.
        until(() -> System.currentTimeMillis() >= end);
    }

    /** Picks an item of the last shown androidx PopupMenu (its list sits in a popup window). */
    static void popup(int position) {
        settle(50);
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is either the ListView itself or a container whose first child is
        // the ListView.
        ListView items = content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
        // getChildAt indexes laid-out children only, so position must be a row that is currently
        // shown.
        items.performItemClick(items.getChildAt(position), position, items.getItemIdAtPosition(position));
        settle(50);
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    static void collect(View v, List<String> out) {
        // A view that is invisible or gone is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add nothing to the list.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
