/*
 * Base view group that opts out of Android's layout pass. It measures as 0 by 0, ignores layout
 * requests and reports no children. drawInnerChild still lets a caller draw a given child onto the
 * native canvas taken from DrawChildParams.
 */
package app.view.empty;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import compose.graphics.DrawChildParams;
import compose.graphics.DrawUtils;

public abstract class NoLayoutViewGroup extends ViewGroup {

    public NoLayoutViewGroup(Context context) {
        super(context);
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        // Returning null stops invalidation from children going further up through this group.
        return null;
    }

    public final void drawInnerChild(DrawChildParams params, View child, long drawingTime) {
        // Goes straight to ViewGroup.drawChild with the canvas unwrapped from params.
        super.drawChild(DrawUtils.nativeCanvas(params), child, drawingTime);
    }

    @Override
    public final void forceLayout() {}

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {}

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {}

    @Override
    public int getChildCount() {
        return 0;
    }


}
