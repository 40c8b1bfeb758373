// Accessor (not customview code): customview's ViewDragHelper sets its drag state through a
// package-private method, which app.runner.BackgroundTask (kind 3, the helper's idle runnable) calls.
package androidx.customview.widget;

public final class ViewDragHelpers {
    private ViewDragHelpers() {
    }

    public static void setDragState(ViewDragHelper helper, int state) {
        helper.setDragState(state);
    }
}
