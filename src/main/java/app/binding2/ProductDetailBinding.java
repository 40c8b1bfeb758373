/*
 * Holds the views of a product detail layout, passed in by the caller: two constraint groups,
 * eight images, an info layout, fourteen text views and a ViewPager2. They sit inside the
 * constraint layout that getRoot returns.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwTextView;

public final class ProductDetailBinding implements binding.RootBinding {
    public final LcwConstraintLayout rootLayout;
    /**
     * A ConstraintLayout group: setting its visibility applies it to every view the group
     * references in the layout.
     */
    public final Group firstGroup;
    public final Group secondGroup;
    public final LcwImageView imageFirst;
    public final LcwImageView imageSecond;
    public final LcwLinearLayout infoLayout;
    public final LcwImageView imageThird;
    public final LcwImageView imageFourth;
    public final LcwImageView imageFifth;
    public final LcwImageView imageSixth;
    public final LcwImageView imageSeventh;
    public final LcwImageView imageEighth;
    public final LcwTextView titleText;
    public final LcwTextView subtitleText;
    public final LcwTextView priceText;
    public final LcwTextView discountText;
    public final LcwTextView ratingText;
    public final LcwTextView reviewText;
    public final LcwTextView brandText;
    public final LcwTextView sizeText;
    public final LcwTextView colorText;
    public final LcwTextView stockText;
    public final LcwTextView shippingText;
    public final LcwTextView returnText;
    public final LcwTextView sellerText;
    public final LcwTextView tagText;
    public final ViewPager2 detailPager;

    /**
     * Arguments are stored one for one in the order the fields are declared, with no null checks.
     * After the root and the two groups come imageFirst and imageSecond, then infoLayout, then
     * imageThird to imageEighth, then the fourteen text views from titleText to tagText, and
     * finally detailPager. Swapping two views of the same type compiles but binds them to the
     * wrong fields.
     */
    public ProductDetailBinding(LcwConstraintLayout lcwConstraintLayout, Group group, Group group2, LcwImageView lcwImageView, LcwImageView lcwImageView2, LcwLinearLayout lcwLinearLayout, LcwImageView lcwImageView3, LcwImageView lcwImageView4, LcwImageView lcwImageView5, LcwImageView lcwImageView6, LcwImageView lcwImageView7, LcwImageView lcwImageView8, LcwTextView lcwTextView, LcwTextView subtitleText, LcwTextView priceText, LcwTextView discountText, LcwTextView ratingText, LcwTextView reviewText, LcwTextView brandText, LcwTextView sizeText, LcwTextView colorText, LcwTextView stockText, LcwTextView shippingText, LcwTextView returnText, LcwTextView sellerText, LcwTextView tagText, ViewPager2 detailPager) {
        this.rootLayout = lcwConstraintLayout;
        this.firstGroup = group;
        this.secondGroup = group2;
        this.imageFirst = lcwImageView;
        this.imageSecond = lcwImageView2;
        this.infoLayout = lcwLinearLayout;
        this.imageThird = lcwImageView3;
        this.imageFourth = lcwImageView4;
        this.imageFifth = lcwImageView5;
        this.imageSixth = lcwImageView6;
        this.imageSeventh = lcwImageView7;
        this.imageEighth = lcwImageView8;
        this.titleText = lcwTextView;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.brandText = brandText;
        this.sizeText = sizeText;
        this.colorText = colorText;
        this.stockText = stockText;
        this.shippingText = shippingText;
        this.returnText = returnText;
        this.sellerText = sellerText;
        this.tagText = tagText;
        this.detailPager = detailPager;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
