/*
 * View binding for a detail layout: an image plus name, price, original price, badge, color and
 * description texts inside a constraint-layout root. The constructor takes the views in field
 * order, and getRoot returns the root.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;

public final class DetailBinding implements ViewBinding {
    public final LcwConstraintLayout root;
    public final LcwImageView imageView;
    public final LcwTextView nameText;
    public final LcwTextView priceText;
    /**
     * Held separately from priceText, so the two price texts can be set independently.
     */
    public final LcwTextView originalPriceText;
    public final LcwTextView badgeText;
    public final LcwTextView colorText;
    public final LcwTextView descriptionText;

    public DetailBinding(LcwConstraintLayout root, LcwImageView imageView, LcwTextView nameText,
                         LcwTextView priceText, LcwTextView originalPriceText,
                         LcwTextView badgeText, LcwTextView colorText,
                         LcwTextView descriptionText) {
        this.root = root;
        this.imageView = imageView;
        this.nameText = nameText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.badgeText = badgeText;
        this.colorText = colorText;
        this.descriptionText = descriptionText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
