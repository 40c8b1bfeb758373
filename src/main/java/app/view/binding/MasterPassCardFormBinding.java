package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lcw.feature.checkout.presentation.checkout.component.masterpasscreditcard.MasterPassCreditCardComponentView;
import com.lcw.feature.view.spinner.LcwSpinnerView;
import com.lcw.uicomponent.edittext.LcwValidateEditText;
import com.lcw.widget.LcwCheckBox;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;
import com.lcw.widget.LcwView;
import com.mirovia.turkiye.view.MPText;

/**
 * Holds the views of the MasterPass card form. Every field is final and set once by the
 * constructor. Nothing here checks for null, so whatever the caller passes is exactly what these
 * fields expose.
 */
public final class MasterPassCardFormBinding implements ViewBinding {
    public final MasterPassCreditCardComponentView masterPassCard;
    public final RecyclerView recyclerView;
    public final LinearLayout bottomRow;
    public final LinearLayout bottomBar;
    public final ConstraintLayout rootContainer;
    public final ConstraintLayout contentLayout;
    public final LcwTextView bottomLabel;
    public final LcwTextView expiryDateText;
    public final LcwTextView hintText;
    public final LcwTextView priceText;
    public final LcwTextView discountText;
    public final LcwTextView totalText;
    public final LcwTextView shippingText;
    public final LcwTextView taxText;
    public final LcwTextView couponText;
    public final LcwTextView statusText;
    public final LcwTextView actionText;
    public final LcwTextView noteText;
    public final MPText headerText;
    public final LcwImageView cardLogo;
    public final LcwImageView trailingIcon;
    public final LcwImageView badgeIcon;
    public final LcwSpinnerView monthSpinner;
    public final LcwSpinnerView yearSpinner;
    public final LcwValidateEditText cardNumberInput;
    public final LcwValidateEditText cvvInput;
    public final LcwCheckBox rememberCheckBox;
    public final LcwCheckBox saveCheckBox;
    public final LcwCheckBox termsCheckBox;
    public final LcwTextView errorText;
    public final LcwTextView subtitleText;
    public final LcwTextView titleText;
    public final LcwLinearLayout detailsLayout;
    public final LcwTextView linkText;
    public final MPText footerText;
    public final LcwRecyclerView cardsRecycler;
    public final LcwConstraintLayout sectionThree;
    public final LcwConstraintLayout sectionTwo;
    public final LcwConstraintLayout sectionOne;
    public final LcwTextView firstLabel;
    public final LcwTextView secondLabel;
    public final LcwView divider;
    public final LcwTextView helperText;

    /**
     * The parameter order differs from the field declaration order. Many parameters share a type
     * (over twenty are LcwTextView), so two swapped arguments of the same type still compile and
     * silently bind a view to the wrong field. Match arguments to this signature, not to the field
     * list.
     */
    public MasterPassCardFormBinding(MasterPassCreditCardComponentView masterPassCard, ConstraintLayout rootContainer, LcwTextView titleText, LcwCheckBox rememberCheckBox, LcwTextView subtitleText, LcwLinearLayout detailsLayout, LcwValidateEditText cardNumberInput, LcwCheckBox saveCheckBox, LcwConstraintLayout sectionOne, LcwConstraintLayout sectionTwo, LcwConstraintLayout sectionThree, LcwCheckBox termsCheckBox, LcwTextView firstLabel, LcwTextView secondLabel, MPText headerText, MPText footerText, LcwValidateEditText cvvInput, LcwView divider, LcwImageView badgeIcon, LinearLayout bottomRow, LcwTextView bottomLabel, LcwImageView trailingIcon, ConstraintLayout contentLayout, RecyclerView recyclerView, LcwRecyclerView cardsRecycler, LinearLayout bottomBar, LcwTextView expiryDateText, LcwImageView cardLogo, LcwSpinnerView monthSpinner, LcwSpinnerView yearSpinner, LcwTextView errorText, LcwTextView hintText, LcwTextView priceText, LcwTextView discountText, LcwTextView totalText, LcwTextView shippingText, LcwTextView taxText, LcwTextView couponText, LcwTextView statusText, LcwTextView actionText, LcwTextView linkText, LcwTextView noteText, LcwTextView helperText) {
        this.masterPassCard = masterPassCard;
        this.rootContainer = rootContainer;
        this.titleText = titleText;
        this.rememberCheckBox = rememberCheckBox;
        this.subtitleText = subtitleText;
        this.detailsLayout = detailsLayout;
        this.cardNumberInput = cardNumberInput;
        this.saveCheckBox = saveCheckBox;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.termsCheckBox = termsCheckBox;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.headerText = headerText;
        this.footerText = footerText;
        this.cvvInput = cvvInput;
        this.divider = divider;
        this.badgeIcon = badgeIcon;
        this.bottomRow = bottomRow;
        this.bottomLabel = bottomLabel;
        this.trailingIcon = trailingIcon;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.cardsRecycler = cardsRecycler;
        this.bottomBar = bottomBar;
        this.expiryDateText = expiryDateText;
        this.cardLogo = cardLogo;
        this.monthSpinner = monthSpinner;
        this.yearSpinner = yearSpinner;
        this.errorText = errorText;
        this.hintText = hintText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.shippingText = shippingText;
        this.taxText = taxText;
        this.couponText = couponText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.linkText = linkText;
        this.noteText = noteText;
        this.helperText = helperText;
    }

    /**
     * The root is masterPassCard, not rootContainer or contentLayout. Code that attaches, measures
     * or removes this binding's root works on the MasterPassCreditCardComponentView.
     */
    @Override
    public View getRoot() {
        return masterPassCard;
    }
}
