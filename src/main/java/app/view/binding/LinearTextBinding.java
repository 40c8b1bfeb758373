package app.view.binding;

import android.view.View;

import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwTextView;

import androidx.viewbinding.ViewBinding;

/**
 * One text view in a linear layout root. The variant records the source layout, but getRoot
 * returns the same root for 0, 1, 2 and any other value.
 */
public final class LinearTextBinding implements ViewBinding {
    // Which layout this binding was created for
    public final int variant;

    public final LcwLinearLayout root;

    public final LcwTextView textView;

    public LinearTextBinding(LcwLinearLayout root, LcwTextView textView, int variant) {
        this.variant = variant;
        this.root = root;
        this.textView = textView;
    }

    /** The stylist's profile-name header (variant 3): its text and its layout, as the questionnaire reads them. */
    public final LcwTextView getChoosenOptionText() {
        return textView;
    }

    public final LcwLinearLayout getRootLayout() {
        return root;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return root;
            case 1:
                return root;
            case 2:
                return root;
            default:
                return root;
        }
    }
}
