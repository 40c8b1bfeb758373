/*
 * Holds the views of one screen in public final fields. Each field is set once by the constructor
 * from the argument in the same position and read directly by callers, with no lookup or inflation
 * here. Field types follow the views: mostly LcwConstraintLayout, LcwImageView, LcwRecyclerView
 * and LcwTextView, with a few plain platform or androidx types where callers get only that type's
 * API. getRoot returns rootView, the first constructor argument.
 */
package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.feature.view.progressbutton.LcwProgressButton;
import com.lcw.feature.view.spinner.LcwSpinnerView;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwEditText;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwNestedScrollView;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;

public final class FormScreenBinding
implements ViewBinding {
    /**
     * The view getRoot returns. Whether the other fields are its descendants is up to the caller,
     * since the constructor does not check.
     */
    public final LcwConstraintLayout rootView;
    /**
     * A plain LinearLayout rather than an Lcw type, so callers get only the platform API through
     * this field.
     */
    public final LinearLayout headerRow;
    public final LcwProgressButton submitButton;
    /**
     * Layouts are declared by type and then by name. footerLayout breaks the run as a plain
     * ConstraintLayout, so its argument needs only to be a ConstraintLayout, and code reading it
     * sees only ConstraintLayout's API.
     */
    public final LcwConstraintLayout actionLayout;
    public final LcwConstraintLayout addressLayout;
    public final LcwConstraintLayout bannerLayout;
    public final LcwConstraintLayout billingLayout;
    public final LcwConstraintLayout cartLayout;
    public final LcwConstraintLayout contactLayout;
    public final LcwConstraintLayout couponLayout;
    public final LcwConstraintLayout noticeLayout;
    public final ConstraintLayout footerLayout;
    public final LcwConstraintLayout paymentLayout;
    public final LcwConstraintLayout promoLayout;
    public final LcwConstraintLayout shippingLayout;
    public final LcwConstraintLayout summaryLayout;
    public final LcwEditText emailInput;
    public final HeaderComponentView header;
    public final LcwImageView arrowImage;
    public final LcwImageView badgeImage;
    public final LcwImageView closeImage;
    public final LcwImageView iconImage;
    public final LcwImageView logoImage;
    public final LcwNestedScrollView scrollView;
    public final LcwRecyclerView bannerList;
    public final LcwRecyclerView colorList;
    public final LcwRecyclerView filterList;
    public final LcwRecyclerView gridView;
    public final LcwRecyclerView listView;
    public final LcwRecyclerView productList;
    /**
     * The one list typed as plain RecyclerView, so its parameter accepts any RecyclerView, unlike
     * the LcwRecyclerView lists around it.
     */
    public final RecyclerView reviewList;
    public final LcwRecyclerView sizeList;
    public final LcwSpinnerView spinnerView;
    /**
     * Eighteen LcwTextView fields in name order. Their constructor parameters share one type, so
     * two swapped arguments compile without error and bind the wrong views.
     */
    public final LcwTextView actionText;
    public final LcwTextView addressText;
    public final LcwTextView cityText;
    public final LcwTextView codeText;
    public final LcwTextView discountText;
    public final LcwTextView districtText;
    public final LcwTextView errorText;
    public final LcwTextView hintText;
    public final LcwTextView linkText;
    public final LcwTextView nameText;
    public final LcwTextView noteText;
    public final LcwTextView oldPriceText;
    public final LcwTextView phoneText;
    public final LcwTextView priceText;
    public final LcwTextView quantityText;
    public final LcwTextView subtitleText;
    public final LcwTextView titleText;
    public final LcwTextView totalText;

    /**
     * Assigns each argument to the field of the same name with no null check, so a null argument
     * stays null in its field until a caller dereferences it. Many neighbouring parameters share a
     * type, such as the layouts and the images, so callers must keep the declared order.
     */
    public FormScreenBinding(LcwConstraintLayout rootView, LinearLayout headerRow, LcwProgressButton submitButton, LcwConstraintLayout actionLayout,
            LcwConstraintLayout addressLayout, LcwConstraintLayout bannerLayout, LcwConstraintLayout billingLayout, LcwConstraintLayout cartLayout,
            LcwConstraintLayout contactLayout, LcwConstraintLayout couponLayout, LcwConstraintLayout noticeLayout, ConstraintLayout footerLayout,
            LcwConstraintLayout paymentLayout, LcwConstraintLayout promoLayout, LcwConstraintLayout shippingLayout, LcwConstraintLayout summaryLayout, LcwEditText emailInput,
            HeaderComponentView header, LcwImageView arrowImage, LcwImageView badgeImage, LcwImageView closeImage, LcwImageView iconImage, LcwImageView logoImage,
            LcwNestedScrollView scrollView, LcwRecyclerView bannerList, LcwRecyclerView colorList, LcwRecyclerView filterList, LcwRecyclerView gridView,
            LcwRecyclerView listView, LcwRecyclerView productList, RecyclerView reviewList, LcwRecyclerView sizeList,
            LcwSpinnerView spinnerView, LcwTextView actionText, LcwTextView addressText, LcwTextView cityText, LcwTextView codeText,
            LcwTextView discountText, LcwTextView districtText, LcwTextView errorText, LcwTextView hintText, LcwTextView linkText,
            LcwTextView nameText, LcwTextView noteText, LcwTextView oldPriceText, LcwTextView phoneText, LcwTextView priceText,
            LcwTextView quantityText, LcwTextView subtitleText, LcwTextView titleText, LcwTextView totalText) {
        // The assignment order follows the declaration order and has no effect, since no field is
        // read during construction.
        this.rootView = rootView;
        this.headerRow = headerRow;
        this.submitButton = submitButton;
        this.actionLayout = actionLayout;
        this.addressLayout = addressLayout;
        this.bannerLayout = bannerLayout;
        this.billingLayout = billingLayout;
        this.cartLayout = cartLayout;
        this.contactLayout = contactLayout;
        this.couponLayout = couponLayout;
        this.noticeLayout = noticeLayout;
        this.footerLayout = footerLayout;
        this.paymentLayout = paymentLayout;
        this.promoLayout = promoLayout;
        this.shippingLayout = shippingLayout;
        this.summaryLayout = summaryLayout;
        this.emailInput = emailInput;
        this.header = header;
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.closeImage = closeImage;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.scrollView = scrollView;
        this.bannerList = bannerList;
        this.colorList = colorList;
        this.filterList = filterList;
        this.gridView = gridView;
        this.listView = listView;
        this.productList = productList;
        this.reviewList = reviewList;
        this.sizeList = sizeList;
        this.spinnerView = spinnerView;
        this.actionText = actionText;
        this.addressText = addressText;
        this.cityText = cityText;
        this.codeText = codeText;
        this.discountText = discountText;
        this.districtText = districtText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.linkText = linkText;
        this.nameText = nameText;
        this.noteText = noteText;
        this.oldPriceText = oldPriceText;
        this.phoneText = phoneText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.totalText = totalText;
    }

    @Override
    public final View getRoot() {
        // Returns the first constructor argument unchanged; nothing else in the binding is
        // consulted.
        return this.rootView;
    }
}
