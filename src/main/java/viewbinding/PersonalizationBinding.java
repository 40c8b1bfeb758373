/*
 * A view binding for a constraint layout root that holds two buttons, two images, a
 * ZentaRoComponentView and nine text views: title, subtitle, price, original price, discount,
 * color, size, stock and badge. Callers read the children through the public fields, and getRoot
 * gives back only the layout.
 */
package viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.feature.screen.productlist.product.ZentaRoComponentView;
import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwButtonSecondary;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;

public final class PersonalizationBinding implements ViewBinding {
    public final LcwButtonPrimary primaryButton;
    public final ZentaRoComponentView zentaRo;
    public final LcwButtonSecondary secondaryButton;
    public final LcwImageView mainImage;
    public final LcwImageView secondaryImage;
    public final LcwTextView titleText;
    public final LcwTextView subtitleText;
    public final LcwTextView priceText;
    public final LcwTextView originalPriceText;
    public final LcwTextView discountText;
    public final LcwTextView colorText;
    public final LcwTextView sizeText;
    public final LcwTextView stockText;
    public final LcwTextView badgeText;
    public final LcwConstraintLayout root;

    /**
     * The secondary button comes before the primary one. Then come the main and secondary images,
     * the component view, and the nine text views from title to badge. Each is stored unchanged in
     * the field of the same role, so views passed out of order end up in the wrong fields
     * silently.
     */
    public PersonalizationBinding(
            LcwConstraintLayout root,
            LcwButtonSecondary secondaryButton,
            LcwButtonPrimary primaryButton,
            LcwImageView mainImage,
            LcwImageView secondaryImage,
            ZentaRoComponentView sizeComponent,
            LcwTextView title,
            LcwTextView subtitle,
            LcwTextView price,
            LcwTextView originalPrice,
            LcwTextView discount,
            LcwTextView color,
            LcwTextView size,
            LcwTextView stock,
            LcwTextView badge
    ) {
        this.root = root;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.mainImage = mainImage;
        this.secondaryImage = secondaryImage;
        // The parameter named sizeComponent is stored as zentaRo.
        this.zentaRo = sizeComponent;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.priceText = price;
        this.originalPriceText = originalPrice;
        this.discountText = discount;
        this.colorText = color;
        this.sizeText = size;
        this.stockText = stock;
        this.badgeText = badge;
    }

    @Override
    public View getRoot() {
        // Returns the root layout itself, not any of the child views held beside it.
        return root;
    }
}
