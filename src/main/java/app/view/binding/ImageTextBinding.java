/*
 * Pairs one image view and one text view with the constraint layout that holds them, passed to the
 * constructor in that order; getRoot returns the layout, with no lookup, inflation or checking of
 * the views.
 */
package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;

public final class ImageTextBinding
implements ViewBinding {
    public final LcwConstraintLayout rootView;
    public final LcwImageView image;
    public final LcwTextView text;

    public ImageTextBinding(LcwConstraintLayout lcwConstraintLayout, LcwImageView lcwImageView, LcwTextView lcwTextView) {
        this.rootView = lcwConstraintLayout;
        this.image = lcwImageView;
        this.text = lcwTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
