// Accessor (not viewpager code): ViewPager's scroll state and page population are package-private,
// and app.runner.BackgroundTask (kind 23, the pager's end-of-scroll runnable) sets and runs them.
package androidx.viewpager.widget;

public final class ViewPagers {
    private ViewPagers() {
    }

    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }

    public static void populate(ViewPager pager) {
        pager.populate();
    }
}
