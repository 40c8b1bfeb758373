/*
 * Binding over two recycler views with no separate layout root; the first recycler view serves as
 * the root.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwRecyclerView;

public final class DoubleRecyclerBinding implements ViewBinding {
    public final LcwRecyclerView firstRecyclerView;
    /**
     * getRoot never returns this view, so callers reach it only through this field.
     */
    public final LcwRecyclerView secondRecyclerView;
    public final int type;

    public DoubleRecyclerBinding(LcwRecyclerView firstRecyclerView,
                                 LcwRecyclerView secondRecyclerView,
                                 int type) {
        this.type = type;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }

    @Override
    public final View getRoot() {
        // Every case, including unknown type values, returns firstRecyclerView, so type never
        // changes the result.
        switch (this.type) {
            case 0: return firstRecyclerView;
            case 1: return firstRecyclerView;
            case 2: return firstRecyclerView;
            default: return firstRecyclerView;
        }
    }

}
