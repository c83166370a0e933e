/*
 * Horizontal scroll view that reports each scroll step both as raw offsets and as a left or right
 * direction, and can be frozen against touch scrolling. Overscroll effects are switched off in
 * both constructors.
 */
package scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import callback.ScrollCallback;

public class ObservableScrollView extends HorizontalScrollView {

    public ScrollChangedListener scrollListener;
    public ScrollCallback customScrollListener;

    public boolean canScroll = true;

    public interface ScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public ObservableScrollView(Context context, AttributeSet attr) {
        super(context, attr, 0);

        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public ObservableScrollView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);

        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // An unchanged offset counts as rightward; moving from 120 to 150 calls onScrollRight(150,
        // 120).
        if (l >= oldl) {//向右滑动
            if (customScrollListener != null) {
                customScrollListener.onScrollRight(l,oldl);
            }
        } else {
            if (customScrollListener != null) {
                customScrollListener.onScrollLeft(l,oldl);
            }
        }


        // The raw listener is called after the directional callback on every change.
        if (scrollListener != null)
            scrollListener.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scrolling is disabled the touch event is still consumed by returning true, so it is
        // not passed on to the parent, but the view does not move.
        return canScroll ? super.onTouchEvent(ev) : true;
    }

    public void setCanScroll(boolean b) {
        canScroll = b;
    }

    public void setOnScrollChangedListener(ScrollChangedListener l) {
        scrollListener = l;
    }

    public void setOnCustomScrollChangeListener(ScrollCallback callback) {
        customScrollListener = callback;
    }
}
