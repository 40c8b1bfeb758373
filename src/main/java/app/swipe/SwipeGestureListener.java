/*
 * Gesture listener that marks the layout as scrolling during scrolls and flings and decides when
 * the parent may no longer intercept touches. Each gesture starts reset in onDown. Until the
 * layout's drag distance reaches disallowInterceptDistance, the parent may intercept. Once
 * reached, the flag latches for the rest of the gesture.
 */
package app.swipe;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lcw.uicomponent.swipereveallayout.SwipeLayout;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SwipeLayout layout;
    public boolean scrolled = false;

    public SwipeGestureListener(SwipeLayout swipeLayout) {
        this.layout = swipeLayout;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        this.layout.isScrolling = false;
        scrolled = false;
        // Returning true from onDown lets the detector go on to report scroll and fling for this
        // gesture.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        this.layout.isScrolling = true;
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        this.layout.isScrolling = true;
        // With disallowInterceptDistance 10, a drag distance of 4 passes false. A distance of 12
        // passes true and latches, so later scrolls pass true without measuring again.
        if (this.layout.getParent() != null) {
            boolean shouldDisallow = true;
            if (!scrolled) {
                shouldDisallow = SwipeLayout.getDragDistance(layout) >= layout.disallowInterceptDistance;
                if (shouldDisallow) {
                    scrolled = true;
                }
            }
            this.layout.getParent().requestDisallowInterceptTouchEvent(shouldDisallow);
        }
        // Returning false leaves the scroll unconsumed.
        return false;
    }
}
