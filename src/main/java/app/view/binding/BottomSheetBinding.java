/*
 * Binds views for many layouts through one class. variant numbers which layout is held, and the
 * shared slots rootView, bottomSheet, sheetContainer and stickyContainer take whatever views that
 * layout has; two more slots are filled only for the outfit layout. The static inflate and bind
 * methods pass each required id with the root to SpanUtils.findViewByIdRecursive and stop at the
 * first null result, throwing NullPointerException with that id's resource name; otherwise they
 * call a constructor with a fixed variant. Named getters cast a slot back to the type one layout
 * puts there, and getRoot picks and casts the root by variant.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lcw.feature.precheckout.presentation.favorites.component.EditAndShareLayoutView;
import com.lcw.feature.screen.productlist.product.ZentaRoComponentView;
import com.lcw.feature.view.spinner.LcwSpinnerView;
import com.lcw.widget.LcwCardView;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwNestedScrollView;
import com.lcw.widget.LcwRadioButton;
import com.lcw.widget.LcwTextView;
import com.belrator.android.R;
import app.text.spans.SpanUtils;

public final class BottomSheetBinding
implements ViewBinding {
    // Selects which of the layouts sharing this binding class is held
    public final int variant;
    /**
     * What a slot holds changes with the variant. For example, variant 12 keeps the bottom sheet
     * frame in bottomSheet and the root again in sheetContainer, while variant 8 keeps the
     * membership title in sheetContainer.
     */
    public final View rootView;
    public final View bottomSheet;
    public final View sheetContainer;
    public final View stickyContainer;
    // item_outfit_quad (variant 29) alone: its fourth picture and its get-the-look text.
    public final View fourthPicture;
    public final View combineText;

    /**
     * Fills the slots in parameter order; the static methods for variants 1 and 12 reach this
     * overload because no other accepts their argument types.
     */
    public BottomSheetBinding(ViewGroup rootView, View bottomSheet, View sheetContainer, View stickyContainer, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.sheetContainer = sheetContainer;
        this.stickyContainer = stickyContainer;
        this.fourthPicture = null;
        this.combineText = null;
    }

    /**
     * Variant 29 only: views[0] to views[3] fill the picture slots in the order of inflate's id
     * array, and views[4] fills the text slot. An array shorter than five throws
     * ArrayIndexOutOfBoundsException.
     */
    private BottomSheetBinding(LcwConstraintLayout rootView, View[] views) {
        this.variant = 29;
        this.rootView = rootView;
        this.bottomSheet = views[0];
        this.sheetContainer = views[1];
        this.stickyContainer = views[2];
        this.fourthPicture = views[3];
        this.combineText = views[4];
    }

    /**
     * Inflates item_outfit_quad (variant 29): an outfit of four pieces, their pictures in
     * bottomSheet, sheetContainer, stickyContainer and fourthPicture, and its get-the-look
     * text. Throws NullPointerException naming the first view missing.
     */
    public static BottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root parent's layout params
        // without adding it. The add that follows happens only when asked, and it runs before the
        // lookups, so a missing child throws after the root has already joined parent.
        View root = inflater.inflate(R.layout.item_outfit_quad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The order of these ids fixes which slot each view fills in the private constructor, so
        // reordering them moves pictures between getters.
        int[] ids = {R.id.firstOutfitImageView, R.id.secondOutfitImageView, R.id.thirdOutfitImageView, R.id.fourthOutfitImageView, R.id.getCombineText};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = SpanUtils.findViewByIdRecursive(ids[i], root);
            if (views[i] == null) {
                // Names the first id in array order that was not found, e.g.
                // R.id.thirdOutfitImageView when the first two exist.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new BottomSheetBinding((LcwConstraintLayout) root, views);
    }

    // item_outfit_quad (variant 29): its views under the names OutfitCombinesAdapter reads them by.
    public final ImageView getFirstOutfitImageView() { return (ImageView) bottomSheet; }
    public final ImageView getSecondOutfitImageView() { return (ImageView) sheetContainer; }
    public final ImageView getThirdOutfitImageView() { return (ImageView) stickyContainer; }
    /**
     * This getter and getGetCombineText return null on any binding not built by the three-argument
     * inflate, since every other constructor leaves those slots null.
     */
    public final ImageView getFourthOutfitImageView() { return (ImageView) fourthPicture; }
    public final View getGetCombineText() { return combineText; }

    public static BottomSheetBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.st_bottom_sheet, null, false);
        // n always holds the id being looked up, so the exception below names the first missing
        // view. If bottomSheet is found but sheetContainer is not, n is R.id.sheetContainer.
        int n = R.id.bottomSheet;
        FrameLayout bottomSheet = (FrameLayout)SpanUtils.findViewByIdRecursive(R.id.bottomSheet, view);
        if (bottomSheet != null) {
            RelativeLayout relativeLayout = (RelativeLayout)view;
            n = R.id.sheetContainer;
            // The coordinator under R.id.sheetContainer must exist but is not kept; the
            // sheetContainer slot receives the root instead.
            if ((CoordinatorLayout)SpanUtils.findViewByIdRecursive(R.id.sheetContainer, view) != null) {
                n = R.id.stickyContainer;
                FrameLayout stickyContainer = (FrameLayout)SpanUtils.findViewByIdRecursive(R.id.stickyContainer, view);
                if (stickyContainer != null) {
                    // Resolves to the first constructor: bottomSheet gets the frame,
                    // sheetContainer and rootView get the root, and stickyContainer gets the
                    // sticky frame. getRoot's case 12 casts the root back to RelativeLayout.
                    return new BottomSheetBinding(relativeLayout, bottomSheet, relativeLayout, stickyContainer, 12);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BottomSheetBinding bind(View view) {
        // The root cast runs before any lookup, so a root that is not an LcwLinearLayout throws
        // ClassCastException rather than the missing-view exception.
        LcwLinearLayout lcwLinearLayout = (LcwLinearLayout)view;
        int n = R.id.tvMembershipTitle;
        LcwTextView tvMembershipTitle = (LcwTextView)SpanUtils.findViewByIdRecursive(R.id.tvMembershipTitle, view);
        if (tvMembershipTitle != null) {
            n = R.id.tvMembershipValue1;
            LcwTextView tvMembershipValue1 = (LcwTextView)SpanUtils.findViewByIdRecursive(R.id.tvMembershipValue1, view);
            if (tvMembershipValue1 != null) {
                n = R.id.tvMembershipValue2;
                LcwTextView tvMembershipValue2 = (LcwTextView)SpanUtils.findViewByIdRecursive(R.id.tvMembershipValue2, view);
                if (tvMembershipValue2 != null) {
                    // The (View) cast on the last view stops the call from matching two
                    // constructors equally. It resolves to the one taking two LcwTextViews first:
                    // the title goes to sheetContainer, the first value to stickyContainer and the
                    // second value to bottomSheet.
                    return new BottomSheetBinding((ViewGroup)lcwLinearLayout, tvMembershipTitle, tvMembershipValue1, (View)tvMembershipValue2, 8);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds an inflated item_return_option_cargo row (a cargo company of the return option screen)
     * as variant 1: the row in bottomSheet, its logo in sheetContainer and its radio button in
     * stickyContainer, as ReturnShippingCompanyAdapter reads them.
     */
    public static BottomSheetBinding inflate(View view) {
        int n = R.id.ivCargoLogo;
        LcwImageView ivCargoLogo = (LcwImageView)SpanUtils.findViewByIdRecursive(R.id.ivCargoLogo, view);
        if (ivCargoLogo != null) {
            n = R.id.rbCargo;
            LcwRadioButton rbCargo = (LcwRadioButton)SpanUtils.findViewByIdRecursive(R.id.rbCargo, view);
            if (rbCargo != null) {
                LcwConstraintLayout root = (LcwConstraintLayout)view;
                // The (View) casts rule out the overloads that expect an LcwTextView, so this
                // resolves to the first constructor. Unlike bind, the root cast comes only after
                // both lookups succeed.
                return new BottomSheetBinding(root, (View)root, (View)ivCargoLogo, (View)rbCargo, 1);
            }
        }
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** layout_lcw_password_edit_text (variant 11): the input's layout, as LcwPasswordEditText reads it. */
    public View getBottomSheetLayout() {
        return stickyContainer;
    }

    /** The waiting-evaluation screen's empty panel (variant 6): its start-shopping button and its text, as that screen reads them. */
    public final LcwTextView getStartShoppingButton() { return (LcwTextView) sheetContainer; }
    public final LcwTextView getTvNotFound() { return (LcwTextView) stickyContainer; }

    /** The customer-purchased screen's empty layout (variant 13): its start button, as NorbeVelFragment reads it. */
    public View getHomeButton() {
        return bottomSheet;
    }

    @Override
    public final View getRoot() {
        // Each branch casts the root it returns, so a variant whose root has another type throws
        // ClassCastException. Variants 2 and 22 return bottomSheet, where the card constructor
        // stores the card. Any number without a case, such as 28, falls to the
        // EditAndShareLayoutView cast.
        switch (variant) {
            case 0:
                return (LcwConstraintLayout) rootView;
            case 1:
                return (LcwConstraintLayout) rootView;
            case 2:
                return (LcwCardView) bottomSheet;
            case 3:
                return (LcwConstraintLayout) rootView;
            case 4:
                return (LcwConstraintLayout) rootView;
            case 5:
                return (LcwLinearLayout) rootView;
            case 6:
                return (NestedScrollView) rootView;
            case 7:
                return (LcwConstraintLayout) rootView;
            case 8:
                return (LcwLinearLayout) rootView;
            case 9:
                return (LcwSpinnerView) rootView;
            case 10:
                return (ZentaRoComponentView) rootView;
            case 11:
                return (ConstraintLayout) rootView;
            case 12:
                return (RelativeLayout) rootView;
            case 13:
                return (LcwNestedScrollView) rootView;
            case 14:
                return (LcwConstraintLayout) rootView;
            case 15:
                return (LcwConstraintLayout) rootView;
            case 16:
                return (ConstraintLayout) rootView;
            case 17:
                return (ConstraintLayout) rootView;
            case 18:
                return (LcwConstraintLayout) rootView;
            case 19:
                return (ConstraintLayout) rootView;
            case 20:
                return (LcwConstraintLayout) rootView;
            case 21:
                return (ConstraintLayout) rootView;
            case 22:
                return (LcwCardView) bottomSheet;
            case 23:
                return (LcwConstraintLayout) rootView;
            case 24:
                return (LcwConstraintLayout) rootView;
            case 25:
                return (LcwConstraintLayout) rootView;
            case 26:
                return (LcwConstraintLayout) rootView;
            case 29:
                return (LcwConstraintLayout) rootView;
            case 27:
                return (LcwConstraintLayout) rootView;
            default:
                return (EditAndShareLayoutView) rootView;
        }
    }

    /**
     * Same slots as the first constructor, but the third argument fills stickyContainer and the
     * fourth, an LcwTextView, fills sheetContainer. The four-argument constructor below resolves
     * here because its last view is an LcwTextView.
     */
    public BottomSheetBinding(ViewGroup rootView, View bottomSheet, View stickyContainer, LcwTextView sheetContainer, int variant) {
        this.fourthPicture = null;
        this.combineText = null;
        this.variant = variant;
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.stickyContainer = stickyContainer;
        this.sheetContainer = sheetContainer;
    }

    /**
     * Puts the two text views first, into sheetContainer and stickyContainer, and the fourth
     * argument into bottomSheet; bind reaches this constructor for variant 8.
     */
    public BottomSheetBinding(ViewGroup rootView, LcwTextView sheetContainer, LcwTextView stickyContainer, View bottomSheet, int variant) {
        this.fourthPicture = null;
        this.combineText = null;
        this.variant = variant;
        this.rootView = rootView;
        this.sheetContainer = sheetContainer;
        this.stickyContainer = stickyContainer;
        this.bottomSheet = bottomSheet;
    }

    /**
     * The card goes to bottomSheet and the image view to rootView. getRoot's cases 2 and 22 return
     * bottomSheet, so for those variants the card is the root.
     */
    public BottomSheetBinding(LcwCardView bottomSheet, LcwImageView rootView, View stickyContainer, LcwTextView sheetContainer, int variant) {
        this.fourthPicture = null;
        this.combineText = null;
        this.variant = variant;
        this.bottomSheet = bottomSheet;
        this.rootView = rootView;
        this.stickyContainer = stickyContainer;
        this.sheetContainer = sheetContainer;
    }

    /**
     * The stylist question's footer row (item_options_button_row, variant 14): its next button in
     * bottomSheet, its back button in stickyContainer and its description in sheetContainer, as
     * PelriRoQuestionAdapter builds and reads it.
     */
    public BottomSheetBinding(LcwConstraintLayout rootView, View buttonNext, View buttonBack, LcwTextView descriptionTextView) {
        this(rootView, buttonNext, buttonBack, descriptionTextView, 14);
    }

    public final View getButtonNext() { return bottomSheet; }
    public final View getButtonBack() { return stickyContainer; }
    public final View getDescriptionTextView() { return sheetContainer; }

    /** An unanswered stylist question (item_not_answred_question, variant 16), as PelriRoQuestionAdapter2 reads it. */
    public final LcwImageView getBannerImage() { return (LcwImageView) bottomSheet; }
    /**
     * Casts the slot to RecyclerView; a slot holding any other view throws ClassCastException.
     */
    public final RecyclerView getRecyclerView() { return (RecyclerView) stickyContainer; }
    public final LcwTextView getQuestionText() { return (LcwTextView) sheetContainer; }
}
