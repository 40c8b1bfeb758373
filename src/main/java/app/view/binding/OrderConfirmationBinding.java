/*
 * Shares twelve view slots across several layouts, with variant recording which one built the
 * binding. The generic constructor takes variant from the caller, while the others fix it at 2, 3
 * or 4 and type the slots for their own layout. getRoot casts rootGroup to that variant's root
 * type, and bind builds variant 4 from a popup layout. The named getters expose slots under the
 * names each screen uses and return whatever the current variant stored there.
 */
package app.view.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.view.ViewCompat;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lcw.feature.checkout.presentation.orderconfirmation.component.ordersummary.OrderSummaryComponentView;
import com.lcw.feature.view.spinner.LcwSpinnerView;
import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwButtonSecondary;
import com.lcw.widget.LcwCheckBox;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwEditText;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;
import com.belrator.android.R;

public final class OrderConfirmationBinding implements ViewBinding {
    // Identifies which of the shared layouts this binding was created for
    public final int variant;
    public final ViewGroup rootGroup;
    /**
     * Typed View because each variant puts a different widget here: an LcwEditText in variant 2, a
     * TextView in variant 3 and a LottieAnimationView in variant 4.
     */
    public final View actionView;
    public final View badgeView;
    public final View closeView;
    public final View contentGroup;
    public final View dividerView;
    public final View footerGroup;
    public final View headerView;
    public final View iconView;
    public final LcwTextView priceText;
    public final LcwTextView subtitleText;
    public final LcwTextView titleText;

    /**
     * This generic form serves the variants that have no constructor of their own. iconView
     * through closeView arrive as LcwTextView here, though the fields accept any View.
     */
    public OrderConfirmationBinding(ViewGroup rootGroup, ViewGroup contentGroup, ViewGroup footerGroup, View headerView, View dividerView, LcwTextView titleText, LcwTextView subtitleText, LcwTextView priceText, LcwTextView iconView, LcwTextView actionView, LcwTextView badgeView, LcwTextView closeView, int variant) {
        this.variant = variant;
        this.rootGroup = rootGroup;
        this.contentGroup = contentGroup;
        this.footerGroup = footerGroup;
        this.headerView = headerView;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.iconView = iconView;
        this.actionView = actionView;
        this.badgeView = badgeView;
        this.closeView = closeView;
    }

    @Override
    public View getRoot() {
        // Each cast must match the root its constructor stores. Variant 3's constructor takes an
        // OrderSummaryComponentView, while variants 2 and 4 take an LcwConstraintLayout; variant 4
        // reaches the default branch. A generic-built variant 1 whose root is not an
        // LcwLinearLayout throws ClassCastException here.
        switch (this.variant) {
            case 0:
                return (LcwConstraintLayout) this.rootGroup;
            case 1:
                return (LcwLinearLayout) this.rootGroup;
            case 2:
                return (LcwConstraintLayout) this.rootGroup;
            case 3:
                return (OrderSummaryComponentView) this.rootGroup;
            default:
                return (LcwConstraintLayout) this.rootGroup;
        }
    }

    /**
     * Fixes variant 3. Four of its slots are plain TextViews, which still satisfy the View fields.
     */
    public OrderConfirmationBinding(OrderSummaryComponentView rootGroup, LcwButtonSecondary contentGroup, Group footerGroup, LcwRecyclerView headerView, LcwRecyclerView dividerView, LcwTextView titleText, TextView iconView, TextView actionView, TextView badgeView, TextView closeView, LcwTextView subtitleText, LcwTextView priceText) {
        this.variant = 3;
        this.rootGroup = rootGroup;
        this.contentGroup = contentGroup;
        this.footerGroup = footerGroup;
        this.headerView = headerView;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.actionView = actionView;
        this.badgeView = badgeView;
        this.closeView = closeView;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    /**
     * Fixes variant 2, with checkboxes in both footerGroup and headerView and a spinner in
     * closeView.
     */
    public OrderConfirmationBinding(LcwConstraintLayout rootGroup, LcwCheckBox footerGroup, LcwCheckBox headerView, LcwConstraintLayout contentGroup, LcwConstraintLayout dividerView, LcwConstraintLayout iconView, LcwEditText actionView, LcwRecyclerView badgeView, LcwSpinnerView closeView, LcwTextView titleText, LcwTextView subtitleText, LcwTextView priceText) {
        this.variant = 2;
        this.rootGroup = rootGroup;
        this.footerGroup = footerGroup;
        this.headerView = headerView;
        this.contentGroup = contentGroup;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.actionView = actionView;
        this.badgeView = badgeView;
        this.closeView = closeView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    /**
     * Fixes variant 4; bind follows this parameter order.
     */
    public OrderConfirmationBinding(LcwConstraintLayout rootGroup, LcwButtonSecondary contentGroup, LcwButtonPrimary footerGroup, LcwImageView headerView, LcwImageView dividerView, LcwLinearLayout iconView, LottieAnimationView actionView, Space badgeView, LcwButtonSecondary closeView, LcwTextView titleText, LcwTextView subtitleText, LcwTextView priceText) {
        this.variant = 4;
        this.rootGroup = rootGroup;
        this.contentGroup = contentGroup;
        this.footerGroup = footerGroup;
        this.headerView = headerView;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.actionView = actionView;
        this.badgeView = badgeView;
        this.closeView = closeView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    /**
     * Variant 4 from layout/dialog_spannable_popup.xml (GarmeRixDialogFragment): the negative,
     * positive and third buttons, the close and top images, the buttons' row, the top animation,
     * the spacer, and the description, title and sub-description texts. A missing view throws.
     */
    public static OrderConfirmationBinding bind(View root) {
        // Slot mapping: btnPopupNegative goes to contentGroup, btnPopupPositive to footerGroup,
        // ivPopupClose to headerView, ivPopupTopImage to dividerView, llPopupButtons to iconView,
        // lottieImageType to actionView, spacePopup to badgeView and btnPopupThird to closeView.
        // Then tvPopupDescription, tvPopupTitle and tvPopupSubDescription go to titleText,
        // subtitleText and priceText. requireViewById throws IllegalArgumentException for an
        // absent id, and the root is cast to LcwConstraintLayout.
        return new OrderConfirmationBinding((LcwConstraintLayout) root,
            ViewCompat.<LcwButtonSecondary>requireViewById(root, R.id.btnPopupNegative),
            ViewCompat.<LcwButtonPrimary>requireViewById(root, R.id.btnPopupPositive),
            ViewCompat.<LcwImageView>requireViewById(root, R.id.ivPopupClose),
            ViewCompat.<LcwImageView>requireViewById(root, R.id.ivPopupTopImage),
            ViewCompat.<LcwLinearLayout>requireViewById(root, R.id.llPopupButtons),
            ViewCompat.<LottieAnimationView>requireViewById(root, R.id.lottieImageType),
            ViewCompat.<Space>requireViewById(root, R.id.spacePopup),
            ViewCompat.<LcwButtonSecondary>requireViewById(root, R.id.btnPopupThird),
            ViewCompat.<LcwTextView>requireViewById(root, R.id.tvPopupDescription),
            ViewCompat.<LcwTextView>requireViewById(root, R.id.tvPopupTitle),
            ViewCompat.<LcwTextView>requireViewById(root, R.id.tvPopupSubDescription));
    }

    /** Variant 4's spacer, under the name the popup reads it by. */
    public final View getSpacer() { return badgeView; }

    // Variant 1 (the contact screen's support channels, built by app.contact.ContactInfoBinder):
    // its views under the names the contact screen's state binder reads them by.
    public final View getWhatsAppLayout() { return contentGroup; }
    /**
     * These getters only rename slots, so on another variant they return that variant's view. On
     * variant 4, for example, getContactFormText gives the popup description and
     * getSignLanguageLayout gives the top image.
     */
    public final View getSignLanguageLayout() { return dividerView; }
    public final LcwTextView getContactFormText() { return titleText; }
    public final LcwTextView getPhoneText() { return subtitleText; }
    public final LcwTextView getSignLanguageServiceText() { return priceText; }
    public final View getSignLanguageTitle() { return iconView; }
    public final View getSupportTitle() { return actionView; }
    /**
     * Reads the same slot as getSpacer, so on variant 4 it returns the popup spacer.
     */
    public final View getVideoTitle() { return badgeView; }
    public final View getWhatsAppTitle() { return closeView; }
}
