/*
 * Checks ObservableScrollView: each scroll change reports its direction to the ScrollCallback
 * ahead of the raw scroll listener, and with scrolling off a horizontal drag is still consumed but
 * leaves the scroll position at 0.
 */
package scroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import callback.ScrollCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ObservableScrollViewTest {
    private final ObservableScrollView view = new ObservableScrollView(RuntimeEnvironment.getApplication(), null);

    @Test
    public void reportsLeftAndRight() {
        List<String> calls = new ArrayList<>();
        view.setOnCustomScrollChangeListener(new ScrollCallback() {
            public void onScrollRight(int l, int oldl) { calls.add("R" + l + "," + oldl); }
            public void onScrollLeft(int l, int oldl) { calls.add("L" + l + "," + oldl); }
        });
        view.setOnScrollChangedListener((l, t, oldl, oldt) -> calls.add("raw" + l));
        // From 10 to 30 is rightward, then from 30 to 5 leftward; each change logs its direction
        // call before the raw one.
        view.onScrollChanged(30, 0, 10, 0);
        view.onScrollChanged(5, 0, 30, 0);
        assertEquals("[R30,10, raw30, L5,30, raw5]", calls.toString());
    }

    @Test
    public void ignoresTouchWhileScrollIsOff() {
        View child = new View(view.getContext());
        // A 1000 px wide child in a 100 x 100 view leaves 900 px to scroll horizontally.
        child.setMinimumWidth(1000);
        view.addView(child);
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        view.setCanScroll(false);
        // Turned off, the drag is still consumed but scrolls nothing.
        assertEquals(0, drag());
        view.setCanScroll(true);
        assertTrue(drag() > 0);
    }

    private int drag() {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The finger moves from x 90 to 0 in 30 px steps, leftward, which pushes the scroll
            // position up; every event must be consumed.
            assertTrue(view.onTouchEvent(MotionEvent.obtain(t, t + i, actions[i], 90 - 30 * i, 50, 0)));
        }
        return view.getScrollX();
    }
}
