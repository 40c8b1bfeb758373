/*
 * Holds the views of a layout with a header, a recycler list and a title text, all passed in by
 * the caller. getRoot returns the constraint layout that contains them.
 */
package app.binding2;

import android.view.View;

import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;

public final class HeaderRecyclerBinding implements binding.RootBinding {
    public final HeaderComponentView header;
    public final LcwRecyclerView recyclerView;
    public final LcwConstraintLayout rootLayout;
    public final LcwTextView titleText;

    /**
     * Keeps the views exactly as given; none is checked for null.
     */
    public HeaderRecyclerBinding(LcwConstraintLayout lcwConstraintLayout, HeaderComponentView headerComponentView, LcwRecyclerView lcwRecyclerView, LcwTextView lcwTextView) {
        this.rootLayout = lcwConstraintLayout;
        this.header = headerComponentView;
        this.recyclerView = lcwRecyclerView;
        this.titleText = lcwTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
