/*
 * Holds a row with a title, description, price and action text plus two images under one
 * LcwConstraintLayout root. It is built only through its constructor and returned by getRoot.
 */
package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;

public final class MultiTextBinding implements ViewBinding {
    public final LcwTextView actionView;

    public final LcwTextView descriptionView;

    public final LcwImageView iconView;

    public final LcwImageView imageView;

    public final LcwConstraintLayout root;

    public final LcwTextView priceView;

    public final LcwTextView titleView;

    /**
     * Parameter order (title, image, icon, description, price, action) is not the field order, and
     * swapping two arguments of the same type compiles but binds the wrong views.
     */
    public MultiTextBinding(LcwConstraintLayout lcwConstraintLayout, LcwTextView lcwTextView, LcwImageView lcwImageView, LcwImageView lcwImageView2, LcwTextView lcwTextView2, LcwTextView lcwTextView3, LcwTextView lcwTextView4) {
        this.root = lcwConstraintLayout;
        this.titleView = lcwTextView;
        this.imageView = lcwImageView;
        this.iconView = lcwImageView2;
        this.descriptionView = lcwTextView2;
        this.priceView = lcwTextView3;
        this.actionView = lcwTextView4;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.root;
    }
}
