/*
 * Holds the views of many layouts in one class. Each constructor fixes a variant number and fills
 * the same eight slots with that layout's views, named after the product box (variant 6). The
 * slots are typed View or Object because one slot holds different kinds of view per variant, and
 * two slots can hold nested bindings. getRoot uses the variant to pick the slot holding the outer
 * view and casts it, so the variant must match what was stored. inflate is the one method here
 * that inflates a layout.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.lcw.feature.checkout.presentation.checkout.component.bankselection.BankSelectionComponentView;
import com.lcw.feature.checkout.presentation.checkout.component.deliveryinfo.DeliveryInformationComponentView;
import com.lcw.feature.checkout.presentation.checkout.component.deliverytype.DeliveryTypeComponentView;
import com.lcw.feature.checkout.presentation.orderconfirmation.component.orderthanks.OrderThanksComponentView;
import com.lcw.feature.precheckout.presentation.productdetail.component.color.ProductColorComponentView;
import com.lcw.feature.precheckout.presentation.productdetail.component.infoprice.ProductInfoPriceComponentView;
import com.lcw.feature.view.memberAdvantage.MemberAdvantageComponentView;
import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwEditText;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwRadioButton;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;
import com.belrator.android.R;

import androidx.viewbinding.ViewBinding;
import me.relex.circleindicator.CircleIndicator3;
import views.ViewLookup;

public final class ProductBoxBinding implements ViewBinding {
    // Which layout this binding was created for; decides the root view
    public final int variant;

    /**
     * The outer view in variants 0, 1, 6, 7, 8 and 11; in variants 2, 3, 4, 5, 9 and 10 it holds
     * an inner layout that getRoot does not return.
     */
    public final ViewGroup root;

    /**
     * A pager in variant 6, but in variants 3, 5 and 10 the component view getRoot returns, and
     * other view types elsewhere.
     */
    public final View imagePager;

    /**
     * Object rather than View because variant 11 stores an InfoPriceItemBinding here; variant 3
     * stores a Group, and variants 2 and 4 the component view that getRoot returns.
     */
    public final Object favoriteButton;

    /**
     * In variant 9 this slot holds the outer linear layout that getRoot returns.
     */
    public final View quickLookButton;

    /**
     * A text in variants 1, 6, 9 and 11, but a list in variants 2, 3, 4 and 10, a pager in variant
     * 7 and an edit text in variant 5.
     */
    public final View priceText;

    public final View firstPriceText;

    /**
     * Object rather than View because variant 5 stores a BottomSheetBinding here; every other
     * constructor stores a text view.
     */
    public final Object brandText;

    public final View descriptionText;

    /**
     * The only constructor that takes the variant as an argument. The caller must pass a variant
     * whose getRoot cast fits the objects given; for example, variant 8 needs root to be a
     * FrameLayout.
     */
    public ProductBoxBinding(ViewGroup root, ViewGroup imagePager, View favoriteButton, View quickLookButton,
                              View priceText, View firstPriceText, TextView brandText, View descriptionText,
                              int variant) {
        this.variant = variant;
        this.root = root;
        this.imagePager = imagePager;
        this.favoriteButton = favoriteButton;
        this.quickLookButton = quickLookButton;
        this.priceText = priceText;
        this.firstPriceText = firstPriceText;
        this.brandText = brandText;
        this.descriptionText = descriptionText;
    }

    // Fails with the resource name of the first required child that is missing
    public static ProductBoxBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching to parent; the caller adds the returned root itself.
        View root = inflater.inflate(R.layout.item_simple_product_box, parent, false);
        int id;
        // Each lookup writes its id into id before searching, so a break out of this block leaves
        // id naming the missing view. Views are checked in the order firstPrice, imageViewPager,
        // ivFavorite, ivQuickLook, productBrandText, productDescriptionText, tvPrice, and only the
        // first missing one is reported.
        missingId: {
            id = R.id.firstPrice;
            LcwTextView firstPriceText = (LcwTextView) ViewLookup.findChild(id, root);
            if (firstPriceText == null) {
                break missingId;
            }

            id = R.id.imageViewPager;
            ViewPager2 imagePager = (ViewPager2) ViewLookup.findChild(id, root);
            if (imagePager == null) {
                break missingId;
            }

            id = R.id.ivFavorite;
            LcwImageView favoriteButton = (LcwImageView) ViewLookup.findChild(id, root);
            if (favoriteButton == null) {
                break missingId;
            }

            id = R.id.ivQuickLook;
            LcwImageView quickLookButton = (LcwImageView) ViewLookup.findChild(id, root);
            if (quickLookButton == null) {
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

            id = R.id.tvPrice;
            LcwTextView priceText = (LcwTextView) ViewLookup.findChild(id, root);
            if (priceText == null) {
                break missingId;
            }

            // All seven children were found; these argument types select the variant 6
            // constructor, so the binding reports variant 6.
            return new ProductBoxBinding((LcwConstraintLayout) root, firstPriceText, imagePager, favoriteButton,
                    quickLookButton, brandText, descriptionText, priceText);
        }
        // Reached only through a break, with id still holding the missing view's id;
        // getResourceName turns it into a full resource name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Picks the slot holding each variant's outer view and casts it to that layout's type; a
        // binding whose stored objects don't fit its variant throws ClassCastException here. For
        // example, variant 2 returns favoriteButton as the bank selection component, and any
        // variant above 10 falls to the default and casts root to the info-price component.
        switch (variant) {
            case 0:
                return (LcwConstraintLayout) root;
            case 1:
                return (LcwConstraintLayout) root;
            case 2:
                return (BankSelectionComponentView) favoriteButton;
            case 3:
                return (DeliveryInformationComponentView) imagePager;
            case 4:
                return (DeliveryTypeComponentView) favoriteButton;
            case 5:
                return (OrderThanksComponentView) imagePager;
            case 6:
                return (LcwConstraintLayout) root;
            case 7:
                return (MemberAdvantageComponentView) root;
            case 8:
                return (FrameLayout) root;
            case 9:
                return (LcwLinearLayout) quickLookButton;
            case 10:
                return (ProductColorComponentView) imagePager;
            default:
                return (ProductInfoPriceComponentView) root;
        }
    }

    /** Variants 2 and 4 (the bank and delivery type rows): the row's content layout, held in root. */
    public final View getClBankSelectionContent() {
        return root;
    }

    public final View getClDeliveryTypeContent() {
        return root;
    }

    /** Variant 10 (the colour view): its "more colours" text, held in quickLookButton. */
    public final View getTextView() {
        return quickLookButton;
    }

    /** Variants 2 and 4: the row's list (the banks, the delivery types), held in priceText. */
    public final View getRvBankSelection() {
        return priceText;
    }

    public final View getRvDeliveryType() {
        return priceText;
    }

    /**
     * Variant 9: the outer linear layout goes into quickLookButton, which getRoot returns, while
     * root holds an inner linear layout and the other six slots hold texts.
     */
    public ProductBoxBinding(LcwLinearLayout quickLookButton, LcwLinearLayout root, LcwTextView firstPriceText,
                              LcwTextView brandText, LcwTextView descriptionText, LcwTextView imagePager,
                              LcwTextView favoriteButton, LcwTextView priceText) {
        variant = 9;
        this.quickLookButton = quickLookButton;
        this.root = root;
        this.firstPriceText = firstPriceText;
        this.brandText = brandText;
        this.descriptionText = descriptionText;
        this.imagePager = imagePager;
        this.favoriteButton = favoriteButton;
        this.priceText = priceText;
    }

    /**
     * Variant 10: the colour component goes into imagePager and is what getRoot returns; root
     * holds an inner constraint layout.
     */
    public ProductBoxBinding(ProductColorComponentView imagePager, LcwImageView favoriteButton,
                              LcwConstraintLayout root, LcwRecyclerView priceText, LcwTextView firstPriceText,
                              LcwTextView brandText, LcwTextView descriptionText, LcwTextView quickLookButton) {
        variant = 10;
        this.imagePager = imagePager;
        this.favoriteButton = favoriteButton;
        this.root = root;
        this.priceText = priceText;
        this.firstPriceText = firstPriceText;
        this.brandText = brandText;
        this.descriptionText = descriptionText;
        this.quickLookButton = quickLookButton;
    }

    /**
     * Variant 7: root is the member-advantage component itself; the pager sits in priceText and
     * its circle indicator in favoriteButton.
     */
    public ProductBoxBinding(MemberAdvantageComponentView root, LcwButtonPrimary imagePager,
                              CircleIndicator3 favoriteButton, LcwTextView firstPriceText, LcwTextView brandText,
                              LcwTextView descriptionText, LcwTextView quickLookButton, ViewPager2 priceText) {
        variant = 7;
        this.root = root;
        this.imagePager = imagePager;
        this.favoriteButton = favoriteButton;
        this.firstPriceText = firstPriceText;
        this.brandText = brandText;
        this.descriptionText = descriptionText;
        this.quickLookButton = quickLookButton;
        this.priceText = priceText;
    }

    /**
     * Variant 6, the one inflate builds: each slot holds the view its name describes, with a
     * constraint-layout root.
     */
    public ProductBoxBinding(LcwConstraintLayout root, LcwTextView firstPriceText, ViewPager2 imagePager,
                              LcwImageView favoriteButton, LcwImageView quickLookButton, LcwTextView brandText,
                              LcwTextView descriptionText, LcwTextView priceText) {
        variant = 6;
        this.root = root;
        this.firstPriceText = firstPriceText;
        this.imagePager = imagePager;
        this.favoriteButton = favoriteButton;
        this.quickLookButton = quickLookButton;
        this.brandText = brandText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
    }

    /**
     * Variant 1: a constraint-layout root like variant 6, but imagePager and favoriteButton hold
     * images and quickLookButton a radio button.
     */
    public ProductBoxBinding(LcwConstraintLayout root, LcwTextView firstPriceText, LcwTextView brandText,
                              LcwTextView descriptionText, LcwImageView imagePager, LcwImageView favoriteButton,
                              LcwRadioButton quickLookButton, LcwTextView priceText) {
        variant = 1;
        this.root = root;
        this.firstPriceText = firstPriceText;
        this.brandText = brandText;
        this.descriptionText = descriptionText;
        this.imagePager = imagePager;
        this.favoriteButton = favoriteButton;
        this.quickLookButton = quickLookButton;
        this.priceText = priceText;
    }

    /**
     * Variant 11, served by getRoot's default branch: root is the info-price component, and
     * favoriteButton holds a nested InfoPriceItemBinding rather than a view.
     */
    public ProductBoxBinding(ProductInfoPriceComponentView root, LcwTextView firstPriceText,
                              LcwLinearLayout quickLookButton, LcwTextView brandText, LcwTextView descriptionText,
                              LcwTextView imagePager, InfoPriceItemBinding favoriteButton, LcwTextView priceText) {
        variant = 11;
        this.root = root;
        this.firstPriceText = firstPriceText;
        this.quickLookButton = quickLookButton;
        this.brandText = brandText;
        this.descriptionText = descriptionText;
        this.imagePager = imagePager;
        this.favoriteButton = favoriteButton;
        this.priceText = priceText;
    }

    /**
     * Variant 2: the bank selection component goes into favoriteButton, the slot getRoot returns
     * for this variant; imagePager holds a second constraint layout.
     */
    public ProductBoxBinding(BankSelectionComponentView favoriteButton, LcwConstraintLayout root,
                              LcwConstraintLayout imagePager, LcwImageView quickLookButton,
                              LcwImageView descriptionText, LcwRecyclerView priceText, LcwTextView firstPriceText,
                              LcwTextView brandText) {
        variant = 2;
        this.favoriteButton = favoriteButton;
        this.root = root;
        this.imagePager = imagePager;
        this.quickLookButton = quickLookButton;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.firstPriceText = firstPriceText;
        this.brandText = brandText;
    }

    /**
     * Variant 4 mirrors variant 2, with the delivery type component in favoriteButton, but
     * descriptionText holds a text here where variant 2 puts an image.
     */
    public ProductBoxBinding(DeliveryTypeComponentView favoriteButton, LcwConstraintLayout root,
                              LcwConstraintLayout imagePager, LcwImageView quickLookButton,
                              LcwRecyclerView priceText, LcwTextView firstPriceText, LcwTextView brandText,
                              LcwTextView descriptionText) {
        variant = 4;
        this.favoriteButton = favoriteButton;
        this.root = root;
        this.imagePager = imagePager;
        this.quickLookButton = quickLookButton;
        this.priceText = priceText;
        this.firstPriceText = firstPriceText;
        this.brandText = brandText;
        this.descriptionText = descriptionText;
    }

    /**
     * Variant 3: the delivery information component goes into imagePager, which getRoot returns,
     * and favoriteButton holds a constraint Group.
     */
    public ProductBoxBinding(DeliveryInformationComponentView imagePager, Group favoriteButton,
                              LcwImageView quickLookButton, LcwConstraintLayout root, LcwRecyclerView priceText,
                              LcwTextView firstPriceText, LcwTextView brandText, LcwTextView descriptionText) {
        variant = 3;
        this.imagePager = imagePager;
        this.favoriteButton = favoriteButton;
        this.quickLookButton = quickLookButton;
        this.root = root;
        this.priceText = priceText;
        this.firstPriceText = firstPriceText;
        this.brandText = brandText;
        this.descriptionText = descriptionText;
    }

    /**
     * Variant 5: the order thanks component goes into imagePager as the returned root. brandText
     * holds a nested BottomSheetBinding, priceText an edit text, and two primary buttons fill
     * favoriteButton and quickLookButton.
     */
    public ProductBoxBinding(OrderThanksComponentView imagePager, LcwButtonPrimary favoriteButton,
                              LcwButtonPrimary quickLookButton, LcwConstraintLayout root, LcwEditText priceText,
                              BottomSheetBinding brandText, TextView descriptionText, LcwTextView firstPriceText) {
        variant = 5;
        this.imagePager = imagePager;
        this.favoriteButton = favoriteButton;
        this.quickLookButton = quickLookButton;
        this.root = root;
        this.priceText = priceText;
        this.brandText = brandText;
        this.descriptionText = descriptionText;
        this.firstPriceText = firstPriceText;
    }
}
