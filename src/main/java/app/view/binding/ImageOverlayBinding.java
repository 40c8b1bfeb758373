/*
 * Binds a layout with an image, an inner constraint layout and a text under one constraint-layout
 * root. The two constructors differ in parameter order and in whether the variant is passed in or
 * fixed at 0. getRoot returns rootView for every variant.
 */
package app.view.binding;

import android.view.View;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;

import androidx.viewbinding.ViewBinding;

public final class ImageOverlayBinding implements ViewBinding {
    // Which layout this binding was created for
    public final int variant;

    public final LcwConstraintLayout rootView;

    public final LcwImageView imageView;

    public final LcwConstraintLayout innerLayout;

    public final LcwTextView textView;

    public ImageOverlayBinding(LcwConstraintLayout rootView, LcwImageView imageView,
                                LcwConstraintLayout innerLayout, LcwTextView textView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.imageView = imageView;
        this.innerLayout = innerLayout;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;
            case 3:
                return rootView;
            default:
                return rootView;
        }
    }

    /**
     * Takes the text before the image and has no int argument, which is what picks this overload
     * over the five-argument one; the binding it builds is always variant 0.
     */
    public ImageOverlayBinding(LcwConstraintLayout rootView, LcwTextView textView,
                                LcwConstraintLayout innerLayout, LcwImageView imageView) {
        variant = 0;
        this.rootView = rootView;
        this.textView = textView;
        this.innerLayout = innerLayout;
        this.imageView = imageView;
    }
}
