/*
 * Holds every view of a product-list screen layout as public final fields: an LcwConstraintLayout
 * root, then buttons, nested layouts, scroll views, recycler lists, Groups, a message view and
 * texts. Three fields hold instances of other binding classes rather than views, so their inner
 * views are reached through those objects. The constructor only stores its arguments, and getRoot
 * returns the stored outer root.
 */
package app.view.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lcw.feature.screen.productlist.product.ZentaRoComponentView;
import com.lcw.uicomponent.slidedown.SliderDownMessageView;
import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwButtonSecondary;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwNestedScrollView;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextInputEditText;
import com.lcw.widget.LcwTextView;
import com.lcw.widget.LcwView;

public final class ProductListBinding implements ViewBinding {

    public final LcwConstraintLayout rootLayout;
    /**
     * BannerBinding, OrderConfirmationBinding and OrderDetailBinding are not imported, so they
     * resolve to classes of this same package.
     */
    public final BannerBinding headerBinding;
    public final LcwButtonPrimary addToCartButton;
    public final LcwButtonPrimary buyNowButton;
    public final LcwButtonPrimary checkoutButton;
    public final LcwButtonSecondary cancelButton;
    public final LcwConstraintLayout contentLayout;
    public final LcwConstraintLayout filterLayout;
    /**
     * The only layout field declared as a plain ConstraintLayout; the other layouts use
     * LcwConstraintLayout.
     */
    public final ConstraintLayout bottomSheetLayout;
    public final LcwConstraintLayout emptyStateLayout;
    public final LcwImageView closeImage;
    public final LcwTextInputEditText searchInput;
    /**
     * Constraint-layout Groups: changing a Group's visibility changes the visibility of every view
     * it references.
     */
    public final Group headerGroup;
    public final Group footerGroup;
    public final OrderConfirmationBinding emptyStateBinding;
    public final OrderDetailBinding loadingBinding;
    public final LcwImageView leftImage;
    public final LcwImageView rightImage;
    public final LcwView dividerView;
    public final LcwConstraintLayout sortLayout;
    public final LcwLinearLayout filterList;
    public final LcwNestedScrollView topScroll;
    public final LcwNestedScrollView bottomScroll;
    public final LcwView separatorTop;
    public final LcwView separatorBottom;
    public final LcwConstraintLayout recommendationLayout;
    /**
     * Two instances of the same component view type, told apart only by their field names.
     */
    public final ZentaRoComponentView personalizationTop;
    public final ZentaRoComponentView personalizationBottom;
    /**
     * Four recycler views share one type, as do thirteen texts, so the compiler cannot catch two
     * of them swapped at a call site.
     */
    public final LcwRecyclerView productGrid;
    public final LcwRecyclerView categoryList;
    public final LcwRecyclerView brandList;
    public final LcwRecyclerView sizeList;
    public final SliderDownMessageView messageView;
    public final Group extraGroup;
    public final LcwConstraintLayout bannerLayout;
    public final LcwTextView priceText;
    public final LcwTextView oldPriceText;
    public final LcwTextView discountText;
    public final LcwTextView ratingText;
    public final LcwTextView reviewCountText;
    public final LcwTextView brandText;
    public final LcwTextView sizeText;
    public final LcwTextView colorText;
    public final LcwTextView descriptionText;
    public final LcwTextView shippingText;
    public final LcwTextView campaignText;
    public final LcwTextView badgeText;
    public final LcwTextView labelText;

    /**
     * Takes 48 arguments in declaration order. Since many share a type, a call must follow that
     * order exactly, or fields receive the wrong views with no compile error. Nothing is checked
     * for null.
     */
    public ProductListBinding(LcwConstraintLayout rootView, BannerBinding headerBinding,LcwButtonPrimary addToCartButton, LcwButtonPrimary buyNowButton, LcwButtonPrimary checkoutButton, LcwButtonSecondary cancelButton, LcwConstraintLayout contentLayout, LcwConstraintLayout filterLayout, ConstraintLayout bottomSheetLayout, LcwConstraintLayout emptyStateLayout, LcwImageView closeImage, LcwTextInputEditText searchInput, Group headerGroup, Group footerGroup, OrderConfirmationBinding emptyStateBinding, OrderDetailBinding loadingBinding, LcwImageView leftImage, LcwImageView rightImage, LcwView dividerView, LcwConstraintLayout sortLayout, LcwLinearLayout filterList, LcwNestedScrollView topScroll, LcwNestedScrollView bottomScroll, LcwView separatorTop, LcwView separatorBottom, LcwConstraintLayout recommendationLayout, ZentaRoComponentView personalizationTop, ZentaRoComponentView personalizationBottom, LcwRecyclerView productGrid, LcwRecyclerView categoryList, LcwRecyclerView brandList, LcwRecyclerView sizeList, SliderDownMessageView messageView, Group extraGroup, LcwConstraintLayout bannerLayout, LcwTextView priceText, LcwTextView oldPriceText, LcwTextView discountText, LcwTextView ratingText, LcwTextView reviewCountText, LcwTextView brandText, LcwTextView sizeText, LcwTextView colorText, LcwTextView descriptionText, LcwTextView shippingText, LcwTextView campaignText, LcwTextView badgeText, LcwTextView labelText) {
this.rootLayout = rootView;
this.headerBinding = headerBinding;
this.addToCartButton = addToCartButton;
this.buyNowButton = buyNowButton;
this.checkoutButton = checkoutButton;
this.cancelButton = cancelButton;
this.contentLayout = contentLayout;
this.filterLayout = filterLayout;
this.bottomSheetLayout = bottomSheetLayout;
this.emptyStateLayout = emptyStateLayout;
this.closeImage = closeImage;
this.searchInput = searchInput;
this.headerGroup = headerGroup;
this.footerGroup = footerGroup;
this.emptyStateBinding = emptyStateBinding;
this.loadingBinding = loadingBinding;
this.leftImage = leftImage;
this.rightImage = rightImage;
this.dividerView = dividerView;
this.sortLayout = sortLayout;
this.filterList = filterList;
this.topScroll = topScroll;
this.bottomScroll = bottomScroll;
this.separatorTop = separatorTop;
this.separatorBottom = separatorBottom;
this.recommendationLayout = recommendationLayout;
this.personalizationTop = personalizationTop;
this.personalizationBottom = personalizationBottom;
this.productGrid = productGrid;
this.categoryList = categoryList;
this.brandList = brandList;
this.sizeList = sizeList;
this.messageView = messageView;
this.extraGroup = extraGroup;
this.bannerLayout = bannerLayout;
this.priceText = priceText;
this.oldPriceText = oldPriceText;
this.discountText = discountText;
this.ratingText = ratingText;
this.reviewCountText = reviewCountText;
this.brandText = brandText;
this.sizeText = sizeText;
this.colorText = colorText;
this.descriptionText = descriptionText;
this.shippingText = shippingText;
this.campaignText = campaignText;
this.badgeText = badgeText;
this.labelText = labelText;
}

@Override
public final View getRoot() {
        // Returns only the outer root; the roots of the nested bindings play no part here.
        return rootLayout;
    }


}
