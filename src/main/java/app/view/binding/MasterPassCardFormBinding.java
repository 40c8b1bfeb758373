/*
 * bind resolves each view under a root that is itself the card component view. It passes the first
 * group of views positionally into the constructor, then assigns the second group field by field.
 * find turns each lookup of an absent id into a NullPointerException naming the view. getRoot
 * returns that component view, not rootContainer, which is a separate child found by id. A binding
 * made with the constructor alone keeps the non-final group null until code assigns those fields.
 */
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
import com.belrator.android.R;

/**
 * Holds the views of the MasterPass card form. The constructor's fields are final and set once by
 * it; the form's own views are set by bind(). Nothing here checks for null, so whatever the caller passes is exactly what these
 * fields expose.
 */
public final class MasterPassCardFormBinding implements ViewBinding {
    /**
     * This is the binding's root. bind fills it by casting its root argument, so bind must be
     * handed the card component view itself, not a child or a parent of it.
     */
    public final MasterPassCreditCardComponentView masterPassCard;
    /**
     * recyclerView is a plain RecyclerView while cardsRecycler is an LcwRecyclerView. The field
     * type decides the cast applied to find's result, so each id must point at a view of its
     * field's type.
     */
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
    /**
     * headerText, cardNumberInput, cvvInput and footerText are the only fields of type MPText.
     */
    public final MPText headerText;
    public final LcwImageView cardLogo;
    public final LcwImageView trailingIcon;
    public final LcwImageView badgeIcon;
    /**
     * Both spinners share a type and sit next to each other in the constructor, so swapping them
     * still compiles.
     */
    public final LcwSpinnerView monthSpinner;
    public final LcwSpinnerView yearSpinner;
    public final MPText cardNumberInput;
    public final MPText cvvInput;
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

    // The views the card form itself reads, set by bind().
    public LcwTextView installmentOptionsText;
    /**
     * Unlike the fields above, these are not final: bind assigns them after construction, and any
     * holder of the binding can reassign them.
     */
    public LcwTextView creditCardCountText;
    public LcwTextView cardTitleText;
    public LcwTextView errorTextCVV;
    public LcwTextView creditCardSavedText;
    public LcwTextView threeDInfoTextView;
    public LcwTextView anotherCardTextView;
    public LcwTextView shippingOptionsTitle;
    public LcwTextView saveCardMasterPassInfoTextView;
    public LcwTextView cvvText;
    public LcwTextView installmentWarningTextView;
    public LcwTextView cardNumberTitle;
    public LcwTextView cardOwnerTitle;
    public LcwTextView cardTitleLabel;
    public LcwTextView cardPointInfo;
    public LcwTextView anotherCardButton;
    public LcwCheckBox chckBoxThreeD;
    public LcwCheckBox cardPointCheckBox;
    /**
     * Bound as whole components: the binding stores each LcwValidateEditText itself and does not
     * reach the field inside it.
     */
    public LcwValidateEditText cardOwnerInput;
    public LcwValidateEditText cardTitleInput;
    public LcwImageView mpIconSave;
    public LcwImageView infoImage;
    public LcwImageView imageView;
    public LcwLinearLayout saveCardMasterPassInfoLayout;
    public LcwLinearLayout cardPointParent;
    public LcwLinearLayout installmentWarningLinearLayout;
    public LcwConstraintLayout clCreditCardTitle;
    public LcwConstraintLayout contentParent;
    public LcwConstraintLayout masterPassListedCardLayout;
    public LcwConstraintLayout clCreditCardContent;

    /**
     * Parameters follow neither the field order nor any grouping by type. bind passes them in
     * exactly this order, so any change to this signature needs the same change in bind. The many
     * adjacent LcwTextView parameters, from errorText through helperText, let a swapped argument
     * compile.
     */
    public MasterPassCardFormBinding(MasterPassCreditCardComponentView masterPassCard, ConstraintLayout rootContainer, LcwTextView titleText, LcwCheckBox rememberCheckBox, LcwTextView subtitleText, LcwLinearLayout detailsLayout, MPText cardNumberInput, LcwCheckBox saveCheckBox, LcwConstraintLayout sectionOne, LcwConstraintLayout sectionTwo, LcwConstraintLayout sectionThree, LcwCheckBox termsCheckBox, LcwTextView firstLabel, LcwTextView secondLabel, MPText headerText, MPText footerText, MPText cvvInput, LcwView divider, LcwImageView badgeIcon, LinearLayout bottomRow, LcwTextView bottomLabel, LcwImageView trailingIcon, ConstraintLayout contentLayout, RecyclerView recyclerView, LcwRecyclerView cardsRecycler, LinearLayout bottomBar, LcwTextView expiryDateText, LcwImageView cardLogo, LcwSpinnerView monthSpinner, LcwSpinnerView yearSpinner, LcwTextView errorText, LcwTextView hintText, LcwTextView priceText, LcwTextView discountText, LcwTextView totalText, LcwTextView shippingText, LcwTextView taxText, LcwTextView couponText, LcwTextView statusText, LcwTextView actionText, LcwTextView linkText, LcwTextView noteText, LcwTextView helperText) {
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
     * Binds the views of layout view_masterpass_credit_card inflated into [root]; a view missing
     * from the layout throws, as a generated binding does.
     */
    public static MasterPassCardFormBinding bind(View root) {
        // Each find call infers T from the constructor parameter it fills. A view of the wrong
        // type therefore throws ClassCastException here, at the cast inserted for that argument,
        // not inside find. A missing view in this group throws before any binding exists.
        MasterPassCardFormBinding binding = new MasterPassCardFormBinding((MasterPassCreditCardComponentView) root, find(root, R.id.rootContainer, "rootContainer"), find(root, R.id.titleText, "titleText"), find(root, R.id.rememberCheckBox, "rememberCheckBox"), find(root, R.id.subtitleText, "subtitleText"), find(root, R.id.detailsLayout, "detailsLayout"), find(root, R.id.cardNumberInput, "cardNumberInput"), find(root, R.id.saveCheckBox, "saveCheckBox"), find(root, R.id.sectionOne, "sectionOne"), find(root, R.id.sectionTwo, "sectionTwo"), find(root, R.id.sectionThree, "sectionThree"), find(root, R.id.termsCheckBox, "termsCheckBox"), find(root, R.id.firstLabel, "firstLabel"), find(root, R.id.secondLabel, "secondLabel"), find(root, R.id.headerText, "headerText"), find(root, R.id.footerText, "footerText"), find(root, R.id.cvvInput, "cvvInput"), find(root, R.id.divider, "divider"), find(root, R.id.badgeIcon, "badgeIcon"), find(root, R.id.bottomRow, "bottomRow"), find(root, R.id.bottomLabel, "bottomLabel"), find(root, R.id.trailingIcon, "trailingIcon"), find(root, R.id.contentLayout, "contentLayout"), find(root, R.id.recyclerView, "recyclerView"), find(root, R.id.cardsRecycler, "cardsRecycler"), find(root, R.id.bottomBar, "bottomBar"), find(root, R.id.expiryDateText, "expiryDateText"), find(root, R.id.cardLogo, "cardLogo"), find(root, R.id.monthSpinner, "monthSpinner"), find(root, R.id.yearSpinner, "yearSpinner"), find(root, R.id.errorText, "errorText"), find(root, R.id.hintText, "hintText"), find(root, R.id.priceText, "priceText"), find(root, R.id.discountText, "discountText"), find(root, R.id.totalText, "totalText"), find(root, R.id.shippingText, "shippingText"), find(root, R.id.taxText, "taxText"), find(root, R.id.couponText, "couponText"), find(root, R.id.statusText, "statusText"), find(root, R.id.actionText, "actionText"), find(root, R.id.linkText, "linkText"), find(root, R.id.noteText, "noteText"), find(root, R.id.helperText, "helperText"));
        // Runs only after construction succeeds. If a view below is missing, bind throws and the
        // half-filled binding, still local, is never returned.
        binding.installmentOptionsText = find(root, R.id.installmentOptionsText, "installmentOptionsText");
        binding.creditCardCountText = find(root, R.id.creditCardCountText, "creditCardCountText");
        binding.cardTitleText = find(root, R.id.cardTitleText, "cardTitleText");
        binding.errorTextCVV = find(root, R.id.errorTextCVV, "errorTextCVV");
        binding.creditCardSavedText = find(root, R.id.creditCardSavedText, "creditCardSavedText");
        binding.threeDInfoTextView = find(root, R.id.threeDInfoTextView, "threeDInfoTextView");
        binding.anotherCardTextView = find(root, R.id.anotherCardTextView, "anotherCardTextView");
        binding.shippingOptionsTitle = find(root, R.id.shippingOptionsTitle, "shippingOptionsTitle");
        binding.saveCardMasterPassInfoTextView = find(root, R.id.saveCardMasterPassInfoTextView, "saveCardMasterPassInfoTextView");
        binding.cvvText = find(root, R.id.cvvText, "cvvText");
        binding.installmentWarningTextView = find(root, R.id.installmentWarningTextView, "installmentWarningTextView");
        binding.cardNumberTitle = find(root, R.id.cardNumberTitle, "cardNumberTitle");
        binding.cardOwnerTitle = find(root, R.id.cardOwnerTitle, "cardOwnerTitle");
        binding.cardTitleLabel = find(root, R.id.cardTitleLabel, "cardTitleLabel");
        binding.cardPointInfo = find(root, R.id.cardPointInfo, "cardPointInfo");
        binding.anotherCardButton = find(root, R.id.anotherCardButton, "anotherCardButton");
        binding.chckBoxThreeD = find(root, R.id.chckBoxThreeD, "chckBoxThreeD");
        binding.cardPointCheckBox = find(root, R.id.cardPointCheckBox, "cardPointCheckBox");
        binding.cardOwnerInput = find(root, R.id.cardOwnerInput, "cardOwnerInput");
        binding.cardTitleInput = find(root, R.id.cardTitleInput, "cardTitleInput");
        binding.mpIconSave = find(root, R.id.mpIconSave, "mpIconSave");
        binding.infoImage = find(root, R.id.infoImage, "infoImage");
        binding.imageView = find(root, R.id.imageView, "imageView");
        binding.saveCardMasterPassInfoLayout = find(root, R.id.saveCardMasterPassInfoLayout, "saveCardMasterPassInfoLayout");
        binding.cardPointParent = find(root, R.id.cardPointParent, "cardPointParent");
        binding.installmentWarningLinearLayout = find(root, R.id.installmentWarningLinearLayout, "installmentWarningLinearLayout");
        binding.clCreditCardTitle = find(root, R.id.clCreditCardTitle, "clCreditCardTitle");
        binding.contentParent = find(root, R.id.contentParent, "contentParent");
        binding.masterPassListedCardLayout = find(root, R.id.masterPassListedCardLayout, "masterPassListedCardLayout");
        // This is the last of the second group; a field added to this group needs its own
        // assignment here, or it stays null after bind.
        binding.clCreditCardContent = find(root, R.id.clCreditCardContent, "clCreditCardContent");
        return binding;
    }

    /**
     * Erasure means the cast to T cannot be checked at run time, hence the suppression. The real
     * type check happens at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id, String name) {
        // findViewById searches root and its descendants and returns null when no view has the id.
        View view = root.findViewById(id);
        if (view == null) {
            // The message uses the name argument, not the resource name, so it is only as accurate
            // as the string each caller passes alongside the id.
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return (T) view;
    }

    @Override
    public View getRoot() {
        // This is the same object that bind received as root.
        return masterPassCard;
    }
}
