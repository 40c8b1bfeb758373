package app.state;

import com.lcw.uicomponent.swipereveallayout.SwipeLayout;

import app.swipe.SwipeLayoutRegistry;

/**
 * A registered row's drag state listener: records the row's state under its key, and while the
 * registry opens only one row, closes the other open rows once this one opens ([kind] is the merged
 * listener's index, unused).
 */
public final class SwipeStateListener {
    private final SwipeLayoutRegistry registry;
    private final String key;
    private final SwipeLayout layout;

    public SwipeStateListener(SwipeLayoutRegistry registry, String key, SwipeLayout layout, int kind, boolean unused) {
        this.registry = registry;
        this.key = key;
        this.layout = layout;
    }

    public void onDragStateChanged(int state) {
        registry.states.put(key, state);
        if (registry.openOnlyOne && state == 2) {
            registry.closeOthers(key, layout);
        }
    }
}
