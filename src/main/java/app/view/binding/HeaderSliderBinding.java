/*
 * Has the same header, list and message shape as HeaderListBinding, but its message view is a
 * SliderDownMessageView rather than an LcwSlideDownMessageView. Each view is stored as passed to
 * the constructor, and getRoot returns the LcwConstraintLayout root.
 */
package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.uicomponent.slidedown.SliderDownMessageView;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwRecyclerView;

public final class HeaderSliderBinding implements ViewBinding {
    public final HeaderComponentView headerView;

    public final SliderDownMessageView messageView;

    public final LcwRecyclerView recyclerView;

    public final LcwConstraintLayout root;

    /**
     * Each argument has a distinct type, so the compiler rejects a misordered call.
     */
    public HeaderSliderBinding(LcwConstraintLayout lcwConstraintLayout, HeaderComponentView headerComponentView, LcwRecyclerView lcwRecyclerView, SliderDownMessageView sliderDownMessageView) {
        this.root = lcwConstraintLayout;
        this.headerView = headerComponentView;
        this.recyclerView = lcwRecyclerView;
        this.messageView = sliderDownMessageView;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.root;
    }
}
