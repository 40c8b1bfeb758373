/*
 * Pairs a header component, a list and a slide-down message view inside one LcwConstraintLayout
 * root, so a screen with a header over a scrolling list can reach each part by field. The
 * constructor stores the views unchanged and getRoot returns the root.
 */
package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwRecyclerView;

public final class HeaderListBinding implements ViewBinding {
    public final HeaderComponentView headerView;

    public final LcwSlideDownMessageView messageView;

    public final LcwRecyclerView recyclerView;

    public final LcwConstraintLayout root;

    /**
     * Takes root, header, list and message in that order; the types differ, so a misordered call
     * fails to compile.
     */
    public HeaderListBinding(LcwConstraintLayout lcwConstraintLayout, HeaderComponentView headerComponentView, LcwRecyclerView lcwRecyclerView, LcwSlideDownMessageView lcwSlideDownMessageView) {
        this.root = lcwConstraintLayout;
        this.headerView = headerComponentView;
        this.recyclerView = lcwRecyclerView;
        this.messageView = lcwSlideDownMessageView;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.root;
    }
}
