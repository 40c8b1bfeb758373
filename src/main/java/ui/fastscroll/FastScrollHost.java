/*
 * Holds a fast scroller and builds a MultiHandler only on first request, from the concrete
 * holder's anchor view.
 */
package ui.fastscroll;

import android.view.View;

import app.media4.MultiHandler;

import callbacks.ViewTask;

import com.futuremind.recyclerviewfastscroll.FastScroller;

public abstract class FastScrollHost {
    public FastScroller scroller;
    public MultiHandler delegate;

    // Created on first use from the holder's anchor view.
    public final MultiHandler getDelegate() {
        if (delegate == null) {
            // Casts this to FastScrollerHolder, so any other subclass throws ClassCastException
            // here. The anchor view is read only on the first call, and later changes to it are
            // not picked up.
            View anchorView = ((FastScrollerHolder) this).anchorView;
            ViewTask task = new ViewTask(14, anchorView);
            delegate = new MultiHandler(task, 24);
        }
        return delegate;
    }
}
