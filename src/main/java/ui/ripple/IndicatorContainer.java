/*
 * A view group that starts with one IndicatorItem child, tracked in both lists, and takes up no
 * space: it measures to 0 by 0, lays nothing out and drops layout requests. Child clipping is off
 * so children can draw outside its zero-size bounds, and a tag marks it to be hidden from the
 * inspector.
 */
package ui.ripple;

import android.content.Context;
import android.view.ViewGroup;

import app.core.ResourceHelper;

import com.belrator.android.R;

import java.util.ArrayList;

public final class IndicatorContainer extends ViewGroup {
    public final int maxChildren;
    public final ArrayList<IndicatorItem> items;
    public final ArrayList<IndicatorItem> trackedItems;
    public final ResourceHelper pool;
    public int visibleCount;

    public IndicatorContainer(Context context) {
        super(context);
        this.maxChildren = 5;
        this.items = new ArrayList<>();
        this.trackedItems = new ArrayList<>();
        this.pool = new ResourceHelper(7);
        setClipChildren(false);
        IndicatorItem child = new IndicatorItem(context);
        addView(child);
        this.items.add(child);
        this.trackedItems.add(child);
        // Starts at 1 to match the single child just added.
        this.visibleCount = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    /**
     * Layout requests, including those that bubble up from children, stop here and are not passed
     * to the parent.
     */
    @Override // android.view.View
    public final void requestLayout() {
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }
}
