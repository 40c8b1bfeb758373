/*
 * Holds the views of five variants in one class, each fixed by its constructor. Variant 3 is the
 * product box that inflate builds and variant 0 the loan bank row that bind builds; variants 1, 2
 * and 4 get their views passed in whole. All fourteen slots keep the product-box names, so named
 * getters re-expose variant 0 and variant 2 views under their own ids. getRoot picks and casts the
 * slot holding each variant's outer view. Reading a slot or getter meant for another variant
 * yields an unrelated view or a ClassCastException.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.lcw.feature.checkout.presentation.checkout.component.personalnumber.PersonalNumberComponentView;
import com.lcw.feature.view.size.SizeComponentView;
import com.lcw.uicomponent.edittext.LcwPhoneEditText;
import com.lcw.uicomponent.edittext.LcwValidateEditText;
import com.lcw.widget.LcwButtonSecondary;
import com.lcw.widget.LcwCheckBox;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwEditText;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwRadioButton;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;
import com.lcw.widget.LcwView;
import com.belrator.android.R;

import androidx.viewbinding.ViewBinding;
import views.ViewLookup;

public final class ProductDetailBinding implements ViewBinding {
    // Which layout this binding was created for; decides the root view
    public final int variant;

    /**
     * A Group in variants 3 and 4, but variant 2's root component, variant 0's bank selection
     * layout and a linear layout in variant 1.
     */
    public final View colorGroup;

    /**
     * An image in every variant: ivColorOption in variant 3, the bank logo in variant 0 and the
     * clear button in variant 2.
     */
    public final LcwImageView colorOptionImage;

    /**
     * An image in variant 3 only; the others store a button (2), a phone field (0), a linear
     * layout (4) or a text (1).
     */
    public final View favoriteImage;

    public final View quickLookImage;

    /**
     * The outer view in variants 0, 1 and 3; in variants 2 and 4 it holds an inner constraint
     * layout.
     */
    public final ViewGroup rootView;

    public final View imagePager;

    /**
     * A list in variants 3 and 4, an image in variant 2, a radio button in variant 0 and a text in
     * variant 1.
     */
    public final View campaignList;

    /**
     * In variant 4 this slot holds the size component that getRoot returns.
     */
    public final View priceContainer;

    /**
     * The six text-typed slots from here down hold texts in every variant; in variant 0 they are
     * the row's six labels, tvBankInfo through tvTcNo.
     */
    public final LcwTextView firstPriceText;

    public final LcwTextView brandText;

    public final LcwTextView descriptionText;

    public final LcwTextView buyCombineText;

    public final LcwTextView colorOptionText;

    public final LcwTextView priceText;

    /**
     * Variant 3, the product box: used by inflate, with each slot holding the view its name
     * describes.
     */
    public ProductDetailBinding(LcwConstraintLayout rootView, LcwTextView firstPriceText, Group colorGroup,
                             ViewPager2 imagePager, LcwImageView colorOptionImage, LcwImageView favoriteImage,
                             LcwImageView quickLookImage, LcwConstraintLayout priceContainer,
                             LcwTextView brandText, LcwTextView descriptionText, LcwRecyclerView campaignList,
                             LcwTextView buyCombineText, LcwTextView colorOptionText, LcwTextView priceText) {
        variant = 3;
        this.rootView = rootView;
        this.firstPriceText = firstPriceText;
        this.colorGroup = colorGroup;
        this.imagePager = imagePager;
        this.colorOptionImage = colorOptionImage;
        this.favoriteImage = favoriteImage;
        this.quickLookImage = quickLookImage;
        this.priceContainer = priceContainer;
        this.brandText = brandText;
        this.descriptionText = descriptionText;
        this.campaignList = campaignList;
        this.buyCombineText = buyCombineText;
        this.colorOptionText = colorOptionText;
        this.priceText = priceText;
    }

    // Fails with the resource name of the first required child that is missing
    public static ProductDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching; the caller adds the returned root to parent itself.
        View root = inflater.inflate(R.layout.item_product_box, parent, false);
        int id;
        // Each step writes the next id before its lookup, so breaking out leaves id on the missing
        // view. The thirteen children are checked in id-name order, firstPrice through tvPrice,
        // and only the first absent one is reported; for example, a layout lacking both ivFavorite
        // and tvPrice names ivFavorite.
        missingId: {
            id = R.id.firstPrice;
            LcwTextView firstPriceText = (LcwTextView) ViewLookup.findChild(id, root);
            if (firstPriceText == null) {
                break missingId;
            }
            id = R.id.gColorOption;
            Group colorGroup = (Group) ViewLookup.findChild(id, root);
            if (colorGroup == null) {
                break missingId;
            }
            id = R.id.imageViewPager;
            ViewPager2 imagePager = (ViewPager2) ViewLookup.findChild(id, root);
            if (imagePager == null) {
                break missingId;
            }
            id = R.id.ivColorOption;
            LcwImageView colorOptionImage = (LcwImageView) ViewLookup.findChild(id, root);
            if (colorOptionImage == null) {
                break missingId;
            }
            id = R.id.ivFavorite;
            LcwImageView favoriteImage = (LcwImageView) ViewLookup.findChild(id, root);
            if (favoriteImage == null) {
                break missingId;
            }
            id = R.id.ivQuickLook;
            LcwImageView quickLookImage = (LcwImageView) ViewLookup.findChild(id, root);
            if (quickLookImage == null) {
                break missingId;
            }
            id = R.id.priceContainerLayout;
            LcwConstraintLayout priceContainer = (LcwConstraintLayout) ViewLookup.findChild(id, root);
            if (priceContainer == null) {
                break missingId;
            }
            id = R.id.productBrandText;
            LcwTextView brandText = (LcwTextView) ViewLookup.findChild(id, root);
            if (brandText == null) {
                break missingId;
            }
            id = R.id.productDescriptionText;
            LcwTextView descriptionText = (LcwTextView) ViewLookup.findChild(id, root);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.rvCampaignTag;
            LcwRecyclerView campaignList = (LcwRecyclerView) ViewLookup.findChild(id, root);
            if (campaignList == null) {
                break missingId;
            }
            id = R.id.tvBuyCombine;
            LcwTextView buyCombineText = (LcwTextView) ViewLookup.findChild(id, root);
            if (buyCombineText == null) {
                break missingId;
            }
            id = R.id.tvColorOption;
            LcwTextView colorOptionText = (LcwTextView) ViewLookup.findChild(id, root);
            if (colorOptionText == null) {
                break missingId;
            }
            id = R.id.tvPrice;
            LcwTextView priceText = (LcwTextView) ViewLookup.findChild(id, root);
            if (priceText == null) {
                break missingId;
            }

            // The root is cast to LcwConstraintLayout; the fourteen arguments select the variant 3
            // constructor.
            return new ProductDetailBinding((LcwConstraintLayout) root, firstPriceText, colorGroup,
                    imagePager, colorOptionImage, favoriteImage, quickLookImage, priceContainer, brandText,
                    descriptionText, campaignList, buyCombineText, colorOptionText, priceText);
        }
        // Only reached via break, so id holds the id of the missing view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Variant 0 from a bound item_bank_selection row (LoanBankAdapter's loan bank row); the views
     * follow the constructor's order, which is the order of their ids.
     */
    public static ProductDetailBinding bind(View root) {
        // Index i of ids matches index i of views and the i-th cast below, so adding or reordering
        // an id means changing the cast list in step.
        int[] ids = {R.id.clBankSelection, R.id.clLoanBank, R.id.etBirthDate, R.id.etPhone, R.id.etTcNo,
                R.id.ivBankLogo, R.id.rbBankSelect, R.id.tvBankInfo, R.id.tvBirthDateError, R.id.tvBirthday,
                R.id.tvLoanCreditDetail, R.id.tvPhone, R.id.tvTcNo};
        View[] views = new View[ids.length];
        // Checks ids in array order and throws on the first one not found, naming it by resource
        // name, before any cast is tried.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewLookup.findChild(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // root must be an LcwConstraintLayout or this cast throws. The argument types pick the
        // variant 0 constructor; for example, views[6], the rbBankSelect radio button, lands in
        // campaignList, where getRbBankSelect casts it back.
        return new ProductDetailBinding((LcwConstraintLayout) root, (ConstraintLayout) views[0], (LcwConstraintLayout) views[1],
                (LcwEditText) views[2], (LcwPhoneEditText) views[3], (LcwValidateEditText) views[4], (LcwImageView) views[5],
                (LcwRadioButton) views[6], (LcwTextView) views[7], (LcwTextView) views[8], (LcwTextView) views[9],
                (LcwTextView) views[10], (LcwTextView) views[11], (LcwTextView) views[12]);
    }

    // Variant 0's views under the ids of its row, as LoanBankAdapter reads them.
    public View getClBankSelection() { return colorGroup; }
    /**
     * None of these getters checks the variant, so on another variant they return whatever that
     * variant stored in the slot.
     */
    public View getClLoanBank() { return priceContainer; }
    public View getEtBirthDate() { return imagePager; }
    public View getEtPhone() { return favoriteImage; }
    public View getEtTcNo() { return quickLookImage; }
    public LcwImageView getIvBankLogo() { return colorOptionImage; }
    /**
     * The cast succeeds only on variant 0; variants 1 to 4 store a text, an image or a list in
     * campaignList.
     */
    public LcwRadioButton getRbBankSelect() { return (LcwRadioButton) campaignList; }
    public LcwTextView getTvBankInfo() { return firstPriceText; }
    public LcwTextView getTvBirthDateError() { return brandText; }
    public LcwTextView getTvBirthday() { return descriptionText; }
    public LcwTextView getTvLoanCreditDetail() { return buyCombineText; }
    public LcwTextView getTvPhone() { return colorOptionText; }
    public LcwTextView getTvTcNo() { return priceText; }

    /**
     * Variant 2's views under the names the number field's watcher (MultiTargetTextWatcher kind 19)
     * reads: the status icon (ivCnpNumber), the status text (the error text, tvCnpNumberError), the
     * clear button (btnClear) and the confirm button (btnContinue).
     */
    public View getIconStatus() {
        return campaignList;
    }

    public LcwTextView getTextStatus() {
        return brandText;
    }

    public LcwImageView getBtnClear() {
        return colorOptionImage;
    }

    public View getBtnConfirm() {
        return favoriteImage;
    }

    @Override
    public final View getRoot() {
        // Variants 0 and 3 return rootView as a constraint layout and variant 1 as a linear
        // layout. Variant 2 returns the personal number component from colorGroup. Every other
        // variant, 4 included, casts priceContainer to the size component.
        switch (variant) {
            case 0:
                return (LcwConstraintLayout) rootView;
            case 1:
                return (LcwLinearLayout) rootView;
            case 2:
                return (PersonalNumberComponentView) colorGroup;
            case 3:
                return (LcwConstraintLayout) rootView;
            default:
                return (SizeComponentView) priceContainer;
        }
    }

    /** Variant 2's number field (imagePager), under the name the checkout list reads it by. */
    public View getInputContainer() {
        return imagePager;
    }

    /**
     * Variant 2: the personal number component goes into colorGroup, the slot getRoot returns;
     * rootView holds an inner constraint layout and quickLookImage a check box.
     */
    public ProductDetailBinding(PersonalNumberComponentView colorGroup, LcwImageView colorOptionImage,
                             LcwButtonSecondary favoriteImage, LcwCheckBox quickLookImage,
                             LcwConstraintLayout rootView, LcwEditText imagePager, LcwImageView campaignList,
                             LcwConstraintLayout priceContainer, LcwTextView firstPriceText, LcwTextView brandText,
                             LcwTextView descriptionText, LcwTextView buyCombineText, LcwTextView colorOptionText,
                             LcwTextView priceText) {
        variant = 2;
        this.colorGroup = colorGroup;
        this.colorOptionImage = colorOptionImage;
        this.favoriteImage = favoriteImage;
        this.quickLookImage = quickLookImage;
        this.rootView = rootView;
        this.imagePager = imagePager;
        this.campaignList = campaignList;
        this.priceContainer = priceContainer;
        this.firstPriceText = firstPriceText;
        this.brandText = brandText;
        this.descriptionText = descriptionText;
        this.buyCombineText = buyCombineText;
        this.colorOptionText = colorOptionText;
        this.priceText = priceText;
    }

    /**
     * Variant 4: the size component goes into priceContainer, the slot getRoot returns. Both
     * colorGroup and imagePager hold Groups, and quickLookImage and campaignList hold lists.
     */
    public ProductDetailBinding(SizeComponentView priceContainer, Group colorGroup, Group imagePager,
                             LcwImageView colorOptionImage, LcwTextView firstPriceText, LcwLinearLayout favoriteImage,
                             LcwTextView brandText, LcwConstraintLayout rootView, LcwRecyclerView quickLookImage,
                             LcwRecyclerView campaignList, LcwTextView descriptionText, LcwTextView buyCombineText,
                             LcwTextView colorOptionText, LcwTextView priceText) {
        variant = 4;
        this.priceContainer = priceContainer;
        this.colorGroup = colorGroup;
        this.imagePager = imagePager;
        this.colorOptionImage = colorOptionImage;
        this.firstPriceText = firstPriceText;
        this.favoriteImage = favoriteImage;
        this.brandText = brandText;
        this.rootView = rootView;
        this.quickLookImage = quickLookImage;
        this.campaignList = campaignList;
        this.descriptionText = descriptionText;
        this.buyCombineText = buyCombineText;
        this.colorOptionText = colorOptionText;
        this.priceText = priceText;
    }

    /**
     * Variant 0, built by bind: the parameter order follows the row's sorted ids, not the field
     * order, so colorGroup takes clBankSelection and priceContainer takes clLoanBank.
     */
    public ProductDetailBinding(LcwConstraintLayout rootView, ConstraintLayout colorGroup,
                             LcwConstraintLayout priceContainer, LcwEditText imagePager,
                             LcwPhoneEditText favoriteImage, LcwValidateEditText quickLookImage,
                             LcwImageView colorOptionImage, LcwRadioButton campaignList, LcwTextView firstPriceText,
                             LcwTextView brandText, LcwTextView descriptionText, LcwTextView buyCombineText,
                             LcwTextView colorOptionText, LcwTextView priceText) {
        variant = 0;
        this.rootView = rootView;
        this.colorGroup = colorGroup;
        this.priceContainer = priceContainer;
        this.imagePager = imagePager;
        this.favoriteImage = favoriteImage;
        this.quickLookImage = quickLookImage;
        this.colorOptionImage = colorOptionImage;
        this.campaignList = campaignList;
        this.firstPriceText = firstPriceText;
        this.brandText = brandText;
        this.descriptionText = descriptionText;
        this.buyCombineText = buyCombineText;
        this.colorOptionText = colorOptionText;
        this.priceText = priceText;
    }

    /**
     * Variant 1: a linear-layout root, with priceContainer holding a plain view and colorGroup a
     * linear layout. Ten slots take texts, including imagePager, favoriteImage, quickLookImage and
     * campaignList.
     */
    public ProductDetailBinding(LcwLinearLayout rootView, LcwView priceContainer, LcwImageView colorOptionImage,
                             LinearLayout colorGroup, LcwTextView firstPriceText, LcwTextView brandText,
                             LcwTextView descriptionText, LcwTextView buyCombineText, LcwTextView colorOptionText,
                             LcwTextView priceText, LcwTextView imagePager, LcwTextView favoriteImage,
                             LcwTextView quickLookImage, LcwTextView campaignList) {
        variant = 1;
        this.rootView = rootView;
        this.priceContainer = priceContainer;
        this.colorOptionImage = colorOptionImage;
        this.colorGroup = colorGroup;
        this.firstPriceText = firstPriceText;
        this.brandText = brandText;
        this.descriptionText = descriptionText;
        this.buyCombineText = buyCombineText;
        this.colorOptionText = colorOptionText;
        this.priceText = priceText;
        this.imagePager = imagePager;
        this.favoriteImage = favoriteImage;
        this.quickLookImage = quickLookImage;
        this.campaignList = campaignList;
    }
}
