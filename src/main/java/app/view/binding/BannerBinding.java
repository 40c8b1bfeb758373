/*
 * Holds the views of a banner-style layout for view binding. The first constructor fills only
 * bannerView and the second only contentView and extraView, so the fields a constructor skips stay
 * null and callers must read the ones that match how the binding was built. bind looks up tvBanner
 * under the given root and tags the result with type 1. getRoot returns customLayout for every
 * type.
 */
package app.view.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwTextView;
import com.belrator.android.R;

import app.text.spans.SpanUtils;

public final class BannerBinding implements ViewBinding {
    public final LcwTextView bannerView;

    public final ConstraintLayout customLayout;
    /** The two texts of the order summary's rows (OrderDetailAdapter types 3 and 4). */
    public final LcwTextView contentView;

    public final LcwTextView extraView;

    /**
     * Single-text form: contentView and extraView are set to null here, so only bannerView is
     * usable.
     */
    public BannerBinding(ConstraintLayout constraintLayout, LcwTextView lcwTextView, int i10) {
        this.type = i10;
        this.customLayout = constraintLayout;
        this.bannerView = lcwTextView;
        this.contentView = null;
        this.extraView = null;
    }

    /**
     * Two-text form: bannerView is set to null, so reading it after this constructor gives null.
     */
    public BannerBinding(ConstraintLayout constraintLayout, LcwTextView contentView, LcwTextView extraView, int i10) {
        this.type = i10;
        this.customLayout = constraintLayout;
        this.bannerView = null;
        this.contentView = contentView;
        this.extraView = extraView;
    }

    public static BannerBinding bind(View view) {
        int i10 = R.id.tvBanner;
        LcwTextView lcwTextView = (LcwTextView) SpanUtils.findViewByIdRecursive(i10, view);
        if (lcwTextView != null) {
            // The root is cast only after tvBanner is found, so a root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new BannerBinding((ConstraintLayout) view, lcwTextView, 1);
        }
        // Reached only when tvBanner is absent. The message carries the id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    public final int type;

    @Override
    public View getRoot() {
        switch (this.type) {
            case 0:
                return this.customLayout;
            case 1:
                return this.customLayout;
            case 2:
                return this.customLayout;
            default:
                return this.customLayout;
        }
    }

}
