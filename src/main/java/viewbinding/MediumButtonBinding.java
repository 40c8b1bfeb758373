/*
 * A view binding for a constraint layout that holds a primary medium button, an inner container,
 * an image and four text views for title, discount, subtitle and badge, all reachable through
 * public fields.
 */
package viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwMediumButtonPrimary;
import com.lcw.widget.LcwTextView;

public final class MediumButtonBinding implements ViewBinding {
    public final LcwMediumButtonPrimary button;
    public final LcwConstraintLayout container;
    public final LcwTextView badgeLabel;
    public final LcwTextView discountLabel;
    public final LcwImageView image;
    public final LcwTextView titleText;
    public final LcwTextView subtitleText;
    public final LcwConstraintLayout root;

    /**
     * The argument order differs from the field declaration order. After the root come the button,
     * container and image, then title, discount, subtitle and badge. Views passed out of that
     * order land in the wrong fields without any error.
     */
    public MediumButtonBinding(LcwConstraintLayout root, LcwMediumButtonPrimary button, LcwConstraintLayout container, LcwImageView image, LcwTextView title, LcwTextView discount, LcwTextView subtitle, LcwTextView badge) {
        this.root = root;
        this.button = button;
        this.container = container;
        this.image = image;
        this.titleText = title;
        this.discountLabel = discount;
        this.subtitleText = subtitle;
        this.badgeLabel = badge;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
