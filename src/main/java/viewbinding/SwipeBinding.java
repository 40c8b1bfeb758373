/*
 * A view binding for a card whose root is a SwipeLayout holding a second SwipeLayout, a button, a
 * container, two images, three linear layouts and ten text views. Next to the role-named public
 * fields, it offers getters named after view ids, and several of those getters return a field
 * whose name does not match the id. Any change to a field or a getter must keep that mapping in
 * step with what the callers expect.
 */
package viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.uicomponent.swipereveallayout.SwipeLayout;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwMediumButtonPrimary;
import com.lcw.widget.LcwTextView;

public final class SwipeBinding implements ViewBinding {
    public final LcwMediumButtonPrimary button;
    public final LcwConstraintLayout container;
    public final LcwTextView badgeLabel;
    public final LcwTextView discountLabel;
    public final LcwImageView image;
    public final LcwTextView titleText;
    public final LcwTextView subtitleText;
    public final LcwTextView priceText;
    public final LcwTextView originalPriceText;
    public final LcwTextView discountText;
    public final LcwTextView moreButton;
    public final SwipeLayout innerSwipe;
    public final LcwLinearLayout leftActions;
    public final LcwLinearLayout rightActions;
    public final LcwLinearLayout bottomActions;
    public final LcwImageView secondaryImage;
    public final LcwTextView badgeText;
    public final SwipeLayout root;
    public final LcwTextView colorText;

    /** The views under the ids the scrollable product card adapter reads them by, in the order it passes them. */
    public LcwMediumButtonPrimary getBtnAddToCard() {
        return button;
    }

    public LcwConstraintLayout getClScrollableProductCard() {
        return container;
    }

    /**
     * Returns image. The other image, secondaryImage, is returned by getIvProduct.
     */
    public LcwImageView getIvFavorite() {
        return image;
    }

    public LcwImageView getIvProduct() {
        return secondaryImage;
    }

    public LcwLinearLayout getLlDeleteButton() {
        return leftActions;
    }

    public LcwLinearLayout getLlRatingStar() {
        return rightActions;
    }

    public LcwLinearLayout getLlSimilarProductButton() {
        return bottomActions;
    }

    public LcwTextView getTvBrandTitle() {
        return titleText;
    }

    /**
     * Returns subtitleText. The colorText field is reached through getTvTag instead.
     */
    public LcwTextView getTvColor() {
        return subtitleText;
    }

    /**
     * Returns priceText, although its id names a delete label.
     */
    public LcwTextView getTvDelete() {
        return priceText;
    }

    public LcwTextView getTvDescription() {
        return originalPriceText;
    }

    public LcwTextView getTvOldPrice() {
        return discountText;
    }

    /**
     * Returns badgeLabel, not priceText, which getTvDelete returns.
     */
    public LcwTextView getTvPrice() {
        return badgeLabel;
    }

    /**
     * Returns discountLabel.
     */
    public LcwTextView getTvReviewCount() {
        return discountLabel;
    }

    public LcwTextView getTvSimilarProduct() {
        return moreButton;
    }

    /**
     * Returns badgeText.
     */
    public LcwTextView getTvSizeSelection() {
        return badgeText;
    }

    public LcwTextView getTvTag() {
        return colorText;
    }

    /**
     * The ninth argument, the second SwipeLayout, is kept as innerSwipe, while the first becomes
     * root. The text views follow in the order title, subtitle, price, original price, discount,
     * badge label, discount label, more, badge and color, which differs from the field order, so
     * views passed out of order land in the wrong fields without any error.
     */
    public SwipeBinding(SwipeLayout root, LcwMediumButtonPrimary addButton, LcwConstraintLayout container, LcwImageView image, LcwImageView secondaryImage, LcwLinearLayout leftActions, LcwLinearLayout rightActions, LcwLinearLayout bottomActions, SwipeLayout mainSwipeLayout, LcwTextView titleText, LcwTextView subtitleText, LcwTextView priceText, LcwTextView originalPriceText, LcwTextView discountText, LcwTextView badgeLabel, LcwTextView discountLabel, LcwTextView moreButton, LcwTextView badgeText, LcwTextView colorText) {
        this.root = root;
        button = addButton;
        this.container = container;
        this.image = image;
        this.secondaryImage = secondaryImage;
        this.leftActions = leftActions;
        this.rightActions = rightActions;
        this.bottomActions = bottomActions;
        innerSwipe = mainSwipeLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.badgeLabel = badgeLabel;
        this.discountLabel = discountLabel;
        this.moreButton = moreButton;
        this.badgeText = badgeText;
        this.colorText = colorText;
    }

    /** The inner swipe layout under the name the scrollable product card's holder reads it by. */
    public SwipeLayout getSwipeLayout() {
        return innerSwipe;
    }

    @Override
    public View getRoot() {
        // Returns the outer SwipeLayout passed first to the constructor, not innerSwipe.
        return root;
    }
}
