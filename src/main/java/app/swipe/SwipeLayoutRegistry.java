/*
 * Keeps SwipeLayouts and their last states under string keys, so a layout reused for another key
 * shows that key's open or closed state after bind. The maps and set are synchronized wrappers.
 * Iteration over layouts is done inside synchronized on the map, which those wrappers require.
 */
package app.swipe;

import com.lcw.uicomponent.swipereveallayout.SwipeLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.state.SwipeStateListener;

public final class SwipeLayoutRegistry {
    public final Map states;
    public final Map layouts;
    public final Set lockedKeys;
    public volatile boolean ready;
    public final Object lock;
    public volatile boolean openOnlyOne;

    public SwipeLayoutRegistry() {
        this.states = Collections.synchronizedMap(new HashMap());
        this.layouts = Collections.synchronizedMap(new HashMap());
        this.lockedKeys = Collections.synchronizedSet(new HashSet());
        this.ready = false;
        this.lock = new Object();
    }

    public final void bind(SwipeLayout swipeLayout, String key) {
        int state;
        // A layout laid out fewer than two times gets a layout pass requested.
        if (swipeLayout.layoutCount < 2) {
            swipeLayout.requestLayout();
        }
        // Drops a mapping that still points to this layout under an earlier key, so closeOthers
        // does not treat the old key as a separate row.
        this.layouts.values().remove(swipeLayout);
        this.layouts.put(key, swipeLayout);
        // The flag is raised before the helper is stopped, so the stop does not report a state
        // change to the listener.
        swipeLayout.aborted = true;
        swipeLayout.dragHelper.abort();
        swipeLayout.setDragStateChangeListener(new SwipeStateListener(this, key, swipeLayout, 6, false));
        // An unseen key starts at state 0 and closes without animation.
        if (!this.states.containsKey(key)) {
            this.states.put(key, 0);
            swipeLayout.close(false);
        } else {
            state = (Integer) this.states.get(key);
            // states 0, 1 and 4 are restored closed, any other one open
            if (state != 0 && state != 1 && state != 4) {
                swipeLayout.open(false);
            } else {
                swipeLayout.close(false);
            }
        }
        // Drag lock follows the key, not the layout instance.
        swipeLayout.setLockDrag(this.lockedKeys.contains(key));
    }

    /** With true, opening one row closes every other open row. */
    public final void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /** Closes (animated) every registered layout but the one under [key]. */
    public final void closeOthers(String key, SwipeLayout opened) {
        // Saves state 0 for each closed key, so a later bind restores it closed. The key must not
        // be null.
        synchronized (layouts) {
            for (Object entry : layouts.entrySet()) {
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
                if (!key.equals(e.getKey()) && e.getValue() != opened) {
                    states.put(e.getKey(), 0);
                    ((SwipeLayout) e.getValue()).close(true);
                }
            }
        }
    }
}
