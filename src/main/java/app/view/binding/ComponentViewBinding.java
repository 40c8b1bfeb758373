/*
 * Wraps many different inflated layouts in one binding: a root ViewGroup plus five generic view
 * slots whose meaning depends on an integer viewType. Constructors are overloaded on the declared
 * types of their arguments and assign each parameter to the slot of the same name, and most set
 * the viewType themselves. The static factories inflate or receive a root, look each required
 * child up by id in a fixed order through SpanUtils.findViewByIdRecursive, and throw
 * NullPointerException naming the first id not found. Named getters then read the slots under each
 * layout's own names, and getRoot casts the root to the class expected for the viewType.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.lcw.feature.checkout.presentation.checkout.component.paymenttypewarning.PaymentTypeWarningComponentView;
import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwCardView;
import com.lcw.widget.LcwCheckBox;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwRadioButton;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;
import com.lcw.widget.LcwView;
import com.lcw.widget.VideoConstraintLayout;
import com.belrator.android.R;

import app.text.spans.SpanUtils;

/**
 * The five slots are plain View fields, so a slot's concrete type is known only from the
 * constructor that filled it; the typed getters cast, and they throw ClassCastException when read
 * on a binding of another viewType.
 */
public final class ComponentViewBinding implements ViewBinding {

    /**
     * Decides both the class getRoot casts the root to and which views the five slots hold; the
     * constructors with a fixed type set it themselves, and the others take it from the caller.
     */
    public final int viewType;
    public final ViewGroup rootLayout;
    /**
     * The slots have no fixed meaning: for viewType 8 firstView is the quick-filter text, while
     * for viewType 18 it is the header banner.
     */
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;

    /**
     * General constructor that stores the views positionally. Because every view parameter is
     * View, a seven-argument call lands here whenever its declared types fit no narrower overload,
     * as inflateOutfitHeader's View arguments do.
     */
    public ComponentViewBinding(ConstraintLayout rootView,
        View firstView,
        View secondView,
        View thirdView,
        View fourthView,
        View fifthView,
        int viewType) {
        this.viewType = viewType;
        this.rootLayout = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    /**
     * This overload is more specific than the general one when the third argument is declared a
     * TextView and the last three LcwTextView. It then sends the second argument to thirdView, the
     * third to fourthView and the next three to firstView, secondView and fifthView. Changing an
     * argument's declared type at a call site can switch overloads and silently reorder the slots.
     */
    public ComponentViewBinding(ConstraintLayout rootView,
        View thirdView,
        TextView fourthView,
        LcwTextView firstView,
        LcwTextView secondView,
        LcwTextView fifthView,
        int viewType) {
        this.viewType = viewType;
        this.rootLayout = rootView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.fifthView = fifthView;
    }

    /**
     * The third argument, a ViewGroup, goes to fifthView and the fourth, an image, goes to
     * fourthView; viewType comes from the caller.
     */
    public ComponentViewBinding(LcwConstraintLayout rootView,
        View thirdView,
        ViewGroup fifthView,
        LcwImageView fourthView,
        LcwTextView firstView,
        LcwTextView secondView,
        int viewType) {
        this.viewType = viewType;
        this.rootLayout = rootView;
        this.thirdView = thirdView;
        this.fifthView = fifthView;
        this.fourthView = fourthView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * Sets viewType 6, the only type whose root getRoot casts to PaymentTypeWarningComponentView;
     * the Group goes in thirdView.
     */
    public ComponentViewBinding(PaymentTypeWarningComponentView rootView,
        Group thirdView,
        LcwTextView firstView,
        LcwTextView secondView,
        LcwTextView fourthView,
        LcwTextView fifthView) {
        this.viewType = 6;
        this.rootLayout = rootView;
        this.thirdView = thirdView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    /**
     * Sets viewType 12. All five slots take LcwImageView, so argument order alone decides where
     * each image lands: the first image argument becomes fourthView and the second becomes
     * firstView.
     */
    public ComponentViewBinding(LcwConstraintLayout rootView,
        LcwImageView fourthView,
        LcwImageView firstView,
        LcwImageView secondView,
        LcwImageView thirdView,
        LcwImageView fifthView) {
        this.viewType = 12;
        this.rootLayout = rootView;
        this.fourthView = fourthView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fifthView = fifthView;
    }

    /**
     * Sets viewType 2, whose root getRoot casts to LcwCardView; a second card is kept in
     * thirdView.
     */
    public ComponentViewBinding(LcwCardView rootView,
        LcwTextView firstView,
        LcwImageView fourthView,
        LcwCardView thirdView,
        LcwTextView secondView,
        LcwTextView fifthView) {
        this.viewType = 2;
        this.rootLayout = rootView;
        this.firstView = firstView;
        this.fourthView = fourthView;
        this.thirdView = thirdView;
        this.secondView = secondView;
        this.fifthView = fifthView;
    }

    public ComponentViewBinding(ConstraintLayout rootView,
        AppCompatImageView thirdView,
        AppCompatImageView secondView,
        LcwTextView firstView,
        AppCompatImageView fourthView,
        AppCompatImageView fifthView) {
        this.viewType = 17;
        this.rootLayout = rootView;
        this.thirdView = thirdView;
        this.secondView = secondView;
        this.firstView = firstView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    /**
     * Sets viewType 8. The quick-filter inflate reaches this overload because its root is declared
     * ConstraintLayout and is followed by three images, a linear layout and a text.
     */
    public ComponentViewBinding(ConstraintLayout rootView,
        LcwImageView fourthView,
        LcwImageView secondView,
        LcwImageView thirdView,
        LcwLinearLayout fifthView,
        LcwTextView firstView) {
        this.viewType = 8;
        this.rootLayout = rootView;
        this.fourthView = fourthView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fifthView = fifthView;
        this.firstView = firstView;
    }

    /**
     * Sets viewType 4. Parameters are assigned by name, so the argument order (image, card, image,
     * text, radio button) differs from the slot order.
     */
    public ComponentViewBinding(LcwConstraintLayout rootView,
        LcwImageView fourthView,
        LcwCardView secondView,
        LcwImageView thirdView,
        LcwTextView firstView,
        LcwRadioButton fifthView) {
        this.viewType = 4;
        this.rootLayout = rootView;
        this.fourthView = fourthView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.firstView = firstView;
        this.fifthView = fifthView;
    }

    public ComponentViewBinding(LcwConstraintLayout rootView,
        LcwButtonPrimary thirdView,
        LcwImageView fourthView,
        LcwImageView fifthView,
        LcwTextView firstView,
        LcwTextView secondView) {
        this.viewType = 7;
        this.rootLayout = rootView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * Sets viewType 5, with the checkbox in secondView and both recycler views in fourthView and
     * fifthView.
     */
    public ComponentViewBinding(LcwConstraintLayout rootView,
        LcwCheckBox secondView,
        LcwView thirdView,
        LcwRecyclerView fourthView,
        LcwRecyclerView fifthView,
        LcwTextView firstView) {
        this.viewType = 5;
        this.rootLayout = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.firstView = firstView;
    }

    /**
     * Sets viewType 16. The inner card lands in secondView, which getContainer returns for this
     * type instead of fifthView.
     */
    public ComponentViewBinding(MaterialCardView rootView,
        MaterialCardView secondView,
        LcwImageView fourthView,
        LcwImageView thirdView,
        LcwImageView fifthView,
        LcwTextView firstView) {
        this.viewType = 16;
        this.rootLayout = rootView;
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.thirdView = thirdView;
        this.fifthView = fifthView;
        this.firstView = firstView;
    }

    /** layout_lcw_phone_edit_text (type 9): the description line, as LcwPhoneEditText reads it. */
    /**
     * The stylist's colour option row (item_options_color_list_row, type 19): its name, the row,
     * the dislike image, the option's image and the like image, as PelriRoQuestionAdapter builds it.
     */
    public ComponentViewBinding(ConstraintLayout rootView,
        AppCompatTextView firstView,
        ConstraintLayout secondView,
        AppCompatImageView thirdView,
        AppCompatImageView fourthView,
        AppCompatImageView fifthView) {
        // With these declared types the general constructor is the only seven-parameter overload
        // that fits, so the arguments keep their positions and viewType becomes 19.
        this(rootView, firstView, secondView, thirdView, fourthView, fifthView, 19);
    }

    // The stylist's option cards (types 16 and 19) under the names PelriRoQuestionAdapter reads
    // them by: the text, the like (16) or dislike (19) image, the dislike (16) or option (19)
    // image, and the option (16) or like (19) image.
    public View getTextView() { return firstView; }
    public View getPrimaryImage() { return thirdView; }
    public View getSecondaryImage() { return fourthView; }
    public View getTertiaryImage() { return fifthView; }

    /**
     * Casts firstView without checking viewType. It throws ClassCastException where that slot is
     * not an LcwTextView, as on viewType 18, where firstView holds the banner image.
     */
    public LcwTextView getPrimaryText() {
        return (LcwTextView) firstView;
    }

    /** layout_lcw_phone_edit_text (type 9): the error line, as LcwPhoneEditText reads it. */
    public LcwTextView getSecondaryText() {
        return (LcwTextView) secondView;
    }

    // view_quick_filter_item_component (type 8): its views under the names the quick-filter list
    // (app.ui.adapter.ProductAdapter) reads them by.
    public View getTitle() { return firstView; }
    public View getEndIcon() { return secondView; }
    public View getStartIcon() { return thirdView; }
    /**
     * For viewType 8, fourthView is the badge image, which the constructor received as its first
     * view argument.
     */
    public View getSelectedIcon() { return fourthView; }
    // The stylist's option cards (types 16 and 19) hold their card or row in secondView.
    public View getContainer() { return viewType == 16 || viewType == 19 ? secondView : fifthView; }

    // The customer-purchased screen's filter layout (type 11, NorbeVelBinder): its views under the
    // names NorbeVelFragment reads them by.
    public View getBtnApply() { return firstView; }
    public View getBtnClose() { return secondView; }
    public View getFilterOverlayView() { return thirdView; }
    /**
     * Casts fourthView to RecyclerView and throws ClassCastException if the binding's fourth slot
     * holds another kind of view.
     */
    public RecyclerView getFilterItemsList() { return (RecyclerView) fourthView; }

    /**
     * Inflates item_outfit_header (viewType 18): the outfit combines list's header, with its banner
     * in firstView and the change-preferences and edit-survey texts in secondView and thirdView.
     * Throws NullPointerException naming the first view missing.
     */
    public static ComponentViewBinding inflateOutfitHeader(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the call returns the layout's own root, which the
        // binding needs, while parent still supplies layout params. Attaching is then done by
        // hand, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_outfit_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Ids are looked up in this order, so when several are absent the exception names the
        // earliest: with both the banner and the edit-survey text absent, it names the banner's
        // id.
        int[] ids = {R.id.outfitHeaderImageView, R.id.changePrefTextView, R.id.editSurveyTextView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = SpanUtils.findViewByIdRecursive(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The last two slots are null for viewType 18, so getSecondaryImage, getTertiaryImage,
        // getSelectedIcon and getContainer return null here; getRoot reaches its default
        // ConstraintLayout cast.
        return new ComponentViewBinding((ConstraintLayout) root, views[0], views[1], views[2], null, null, 18);
    }

    // item_outfit_header (type 18): its views under the names OutfitCombinesAdapter reads them by.
    public ImageView getOutfitHeaderImageView() { return (ImageView) firstView; }
    public TextView getChangePrefTextView() { return (TextView) secondView; }
    public TextView getEditSurveyTextView() { return (TextView) thirdView; }

    // The root's concrete type depends on the layout this binding was created for.
    @Override
    public final View getRoot() {
        // Since the return type is View, each cast only checks the root's class at run time; a
        // viewType paired with a root of another class throws ClassCastException here. Types
        // without a case, such as 17, 18 and 19, fall to the default ConstraintLayout cast.
        switch (viewType) {
            case 5 : {
                return (LcwConstraintLayout) rootLayout;
            }
            case 8 : {
                return (ConstraintLayout) rootLayout;
            }
            case 15 : {
                return (ConstraintLayout) rootLayout;
            }
            case 11 : {
                return (LcwConstraintLayout) rootLayout;
            }
            case 13 : {
                return (LcwConstraintLayout) rootLayout;
            }
            case 7 : {
                return (LcwConstraintLayout) rootLayout;
            }
            case 3 : {
                return (LcwConstraintLayout) rootLayout;
            }
            case 10 : {
                return (ConstraintLayout) rootLayout;
            }
            case 16 : {
                return (MaterialCardView) rootLayout;
            }
            case 4 : {
                return (LcwConstraintLayout) rootLayout;
            }
            case 1 : {
                return (LcwConstraintLayout) rootLayout;
            }
            case 12 : {
                return (LcwConstraintLayout) rootLayout;
            }
            case 2 : {
                return (LcwCardView) rootLayout;
            }
            case 6 : {
                return (PaymentTypeWarningComponentView) rootLayout;
            }
            case 0 : {
                return (ConstraintLayout) rootLayout;
            }
            case 9 : {
                return (ConstraintLayout) rootLayout;
            }
            case 14 : {
                return (VideoConstraintLayout) rootLayout;
            }
            default : {
                return (ConstraintLayout) rootLayout;
            }
        }
    }

    /**
     * Binds an already inflated row as viewType 1. Each child is required and looked up in order:
     * addressLinearLayout, rbSelected, tvAddressDescription, tvAddressTitle, tvDistance.
     */
    public static ComponentViewBinding bind(View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so after a failure it names the view whose lookup
            // returned null; the labeled block lets every failed branch fall through to a single
            // throw.
            id = R.id.addressLinearLayout;
            // The root cast comes after this check, so a root without addressLinearLayout fails
            // with NullPointerException before its class is checked; otherwise a root that is not
            // an LcwConstraintLayout throws ClassCastException.
            if ((LcwLinearLayout) SpanUtils.findViewByIdRecursive(R.id.addressLinearLayout, rootView) != null) {
                LcwConstraintLayout rootViewCast = (LcwConstraintLayout) rootView;
                {
                    id = R.id.rbSelected;
                    LcwRadioButton rbSelected = (LcwRadioButton) SpanUtils.findViewByIdRecursive(R.id.rbSelected, rootView);
                    if (rbSelected != null) {
                        id = R.id.tvAddressDescription;
                        LcwTextView tvAddressDescription = (LcwTextView) SpanUtils.findViewByIdRecursive(R.id.tvAddressDescription, rootView);
                        if (tvAddressDescription != null) {
                            id = R.id.tvAddressTitle;
                            LcwTextView tvAddressTitle = (LcwTextView) SpanUtils.findViewByIdRecursive(R.id.tvAddressTitle, rootView);
                            if (tvAddressTitle != null) {
                                id = R.id.tvDistance;
                                LcwTextView tvDistance = (LcwTextView) SpanUtils.findViewByIdRecursive(R.id.tvDistance, rootView);
                                if (tvDistance != null) {
                                    // The root is passed twice, once as rootLayout and once as the
                                    // first child argument, and viewType 1 makes getRoot cast it
                                    // to LcwConstraintLayout. Which slots the other views fill
                                    // depends on the seven-argument overload that their declared
                                    // types select.
                                    return new ComponentViewBinding(rootViewCast,rootViewCast,rbSelected,tvAddressDescription,tvAddressTitle,tvDistance, 1);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only when a lookup returned null. For example, if the radio button is absent, id
        // still holds R.id.rbSelected and the message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds an inflated item_refund_iban_number row (a bank account of the return's refund) with
     * the viewType 4 constructor: firstView the IBAN text, secondView the row's card, thirdView the
     * delete icon, fourthView the bank's logo and fifthView the radio button, as BankAccountAdapter
     * reads them.
     */
    public static ComponentViewBinding inflate(View rootView) {
        // Uses the same first-absent reporting as bind: the lookups run logo, card, delete icon,
        // IBAN text, radio button, and id is updated just before each one.
        int id = R.id.ivBankLogo;
        LcwImageView ivBankLogo = (LcwImageView) SpanUtils.findViewByIdRecursive(R.id.ivBankLogo, rootView);
        if (ivBankLogo != null) {
            id = R.id.cvBankAccount;
            LcwCardView cvBankAccount = (LcwCardView) SpanUtils.findViewByIdRecursive(R.id.cvBankAccount, rootView);
            if (cvBankAccount != null) {
                id = R.id.ivDeleteBankAccount;
                LcwImageView ivDeleteBankAccount = (LcwImageView) SpanUtils.findViewByIdRecursive(R.id.ivDeleteBankAccount, rootView);
                if (ivDeleteBankAccount != null) {
                    id = R.id.tvIbanNumber;
                    LcwTextView tvIbanNumber = (LcwTextView) SpanUtils.findViewByIdRecursive(R.id.tvIbanNumber, rootView);
                    if (tvIbanNumber != null) {
                        id = R.id.rbBankAccount;
                        LcwRadioButton rbBankAccount = (LcwRadioButton) SpanUtils.findViewByIdRecursive(R.id.rbBankAccount, rootView);
                        if (rbBankAccount != null) {
                            return new ComponentViewBinding((LcwConstraintLayout) rootView, ivBankLogo, cvBankAccount, ivDeleteBankAccount, tvIbanNumber, rbBankAccount);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates view_quick_filter_item_component and binds it as viewType 8. parent must be
     * non-null when attachToParent is true, because the root is then added to it by hand.
     */
    public static ComponentViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_quick_filter_item_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.ivBadge;
            LcwImageView ivBadge = (LcwImageView) SpanUtils.findViewByIdRecursive(R.id.ivBadge, root);
            if (ivBadge != null) {
                id = R.id.ivEndQuickImage;
                LcwImageView ivEndQuickImage = (LcwImageView) SpanUtils.findViewByIdRecursive(R.id.ivEndQuickImage, root);
                if (ivEndQuickImage != null) {
                    id = R.id.ivStartQuickImage;
                    LcwImageView ivStartQuickImage = (LcwImageView) SpanUtils.findViewByIdRecursive(R.id.ivStartQuickImage, root);
                    if (ivStartQuickImage != null) {
                        id = R.id.llContainer;
                        LcwLinearLayout llContainer = (LcwLinearLayout) SpanUtils.findViewByIdRecursive(R.id.llContainer, root);
                        if (llContainer != null) {
                            id = R.id.tvQuickFilterText;
                            LcwTextView tvQuickFilterText = (LcwTextView) SpanUtils.findViewByIdRecursive(R.id.tvQuickFilterText, root);
                            if (tvQuickFilterText != null) {
                                // With these declared types the viewType 8 constructor is chosen:
                                // tvQuickFilterText becomes firstView (getTitle), ivEndQuickImage
                                // secondView, ivStartQuickImage thirdView, ivBadge fourthView and
                                // llContainer fifthView (getContainer).
                                return new ComponentViewBinding((ConstraintLayout) root,ivBadge,ivEndQuickImage,ivStartQuickImage,llContainer,tvQuickFilterText);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Names the first absent id through the inflated root's resources. If attachToParent was
        // true, the root stays added to parent even though this throws.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
