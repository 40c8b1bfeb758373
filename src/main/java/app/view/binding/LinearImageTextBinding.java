package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwTextView;

/**
 * The same icon-and-text shape as ProductImageTextBinding, but with a linear-layout root.
 */
public final class LinearImageTextBinding
implements ViewBinding {
    // Selects which of the layouts sharing this binding class is held
    public final int variant;
    public final LcwLinearLayout rootView;
    public final LcwImageView icon;
    public final LcwTextView iconTxt;

    public LinearImageTextBinding(LcwLinearLayout rootView, LcwImageView icon, LcwTextView iconTxt, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.icon = icon;
        this.iconTxt = iconTxt;
    }

    /** The payment SDK's note of the card form (view_credit_card): its icon and message. */
    public LinearImageTextBinding(LcwLinearLayout rootView, LcwImageView icon, LcwTextView iconTxt) {
        this(rootView, icon, iconTxt, 0);
    }

    /** The icon, under the name the card form reads it by. */
    public LcwImageView getImage() {
        return icon;
    }

    /** The text, under the name the card form reads it by. */
    public LcwTextView getText() {
        return iconTxt;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootView, so variant has no effect here.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
