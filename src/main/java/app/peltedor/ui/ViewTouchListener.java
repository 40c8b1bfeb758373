/*
 * Feeds every touch on a view to a GestureDetector bound to a mode 0 ViewGestureListener, and
 * always returns true so each event is consumed.
 */
package app.peltedor.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchListener implements View.OnTouchListener {
    public final GestureHostView host;
    public final GestureDetector detector;

    public ViewTouchListener(GestureHostView host) {
        this.host = host;
        this.detector = new GestureDetector(this.host.getContext(), new ViewGestureListener(this, 0));
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The detector's own result is ignored; returning true keeps the view's onTouchEvent, and
        // so its standard click handling, from running.
        this.detector.onTouchEvent(event);
        return true;
    }
}
