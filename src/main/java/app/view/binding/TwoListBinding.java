/*
 * Holds a sheet layout with two lists, a slide-down message, an image and three plain texts inside
 * a content layout, all under one LcwConstraintLayout root. The constructor stores each view as
 * given. getRoot, getDialogMainParent and getTvCancel give callers the root and the close image.
 */
package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lcw.uicomponent.slidedown.SliderDownMessageView;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwRecyclerView;

public final class TwoListBinding implements ViewBinding {
    public final LcwConstraintLayout contentView;

    public final TextView footerView;

    public final LcwImageView imageView;

    public final LcwRecyclerView firstRecyclerView;

    public final LcwConstraintLayout root;

    public final LcwRecyclerView secondRecyclerView;

    public final SliderDownMessageView sliderMessageView;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Argument order is root, content layout, both lists, message, title, image, subtitle, footer.
     * The three TextView slots share a type, so swapping them compiles but shows the texts in the
     * wrong places.
     */
    public TwoListBinding(LcwConstraintLayout lcwConstraintLayout, LcwConstraintLayout lcwConstraintLayout2, LcwRecyclerView lcwRecyclerView, LcwRecyclerView lcwRecyclerView2, SliderDownMessageView sliderDownMessageView, TextView textView, LcwImageView lcwImageView, TextView textView2, TextView textView3) {
        this.root = lcwConstraintLayout;
        this.contentView = lcwConstraintLayout2;
        this.firstRecyclerView = lcwRecyclerView;
        this.secondRecyclerView = lcwRecyclerView2;
        this.sliderMessageView = sliderDownMessageView;
        this.titleView = textView;
        this.imageView = lcwImageView;
        this.subtitleView = textView2;
        this.footerView = textView3;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.root;
    }

    /** The sheet's root and close button under the names the coupon sheet reads them by. */
    public LcwConstraintLayout getDialogMainParent() {
        // Returns the same object as getRoot but typed as LcwConstraintLayout, so callers need no
        // cast.
        return root;
    }

    /**
     * Returns the LcwImageView imageView even though the name starts with Tv.
     */
    public LcwImageView getTvCancel() {
        return imageView;
    }
}
