/*
 * Holds a root layout and two images for the layouts that share this shape. variant records which
 * layout the caller built it for, and the constructor takes it as given.
 */
package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;

public final class ImagePairBinding implements ViewBinding {
    // Identifies which of the shared layouts this binding was created for
    public final int variant;
    public final LcwImageView leftImage;
    public final LcwImageView rightImage;
    public final LcwConstraintLayout rootLayout;

    public ImagePairBinding(LcwConstraintLayout rootLayout, LcwImageView leftImage, LcwImageView rightImage, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @Override
    public View getRoot() {
        // Both branches return rootLayout, so variant never changes what the root is.
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

}
