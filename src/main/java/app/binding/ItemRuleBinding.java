package app.binding;

import com.google.android.material.textfield.TextInputLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lcw.feature.checkout.presentation.auth.evaluations.components.photoUpload.PhotoUploadComponentView;
import com.lcw.feature.checkout.presentation.orderconfirmation.component.contactcustomer.ContactCustomerComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.component.back.OrderDetailBackComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.component.shipment.OrderShipmentDetailComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.continueshopping.ContinueShoppingComponentView;
import com.lcw.feature.checkout.presentation.view.selection.LcwRadioButtonComponentView;
import com.lcw.feature.checkout.presentation.view.selection.LcwSelectionComponentView;
import com.lcw.feature.view.footer.FooterComponentView;
import com.lcw.feature.view.qrcode.ShowQRCodeComponentView;
import com.lcw.feature.view.quickfilter.QuickFilterComponentView;
import com.lcw.feature.view.search.SearchBarComponentView;
import com.lcw.feature.view.spinner.LcwMultipleSelectionSpinnerView;
import com.lcw.feature.view.spinner.black.BlackLcwSpinnerView;
import com.lcw.uicomponent.edittext.LCWIbanEditText;
import com.lcw.uicomponent.edittext.LCWPatternEditText;
import com.lcw.uicomponent.edittext.LcwCounterEditText;
import com.lcw.uicomponent.edittext.LcwPhoneEditText;
import com.lcw.uicomponent.edittext.LcwValidateEditText;
import com.lcw.uicomponent.slidedown.SliderDownMessageView;
import com.lcw.widget.LcwCardView;
import com.belrator.android.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root view of one of several layouts; {@link #viewType} tells which view type
 * the root has.
 */

public final class ItemRuleBinding implements ViewBinding {
    /**
     * The root view of this binding.
     *
     * @see #getRoot()
     */
    public final View rootView;
    /**
     * <p>
     * Consider using {@link #getRoot()} instead.
     *
     * @see #rootView
     * @see #getRoot()
     */
    public final View extraView;

    /** extraView under the name the address form's row holders (app.checkout.address4) read it by. */
    public final View value;

    /**
     * The first view of the rows built with a root layout and two views (the order detail's rows);
     * null in the single-view forms.
     */
    public final View contentView;

    public final int viewType;

    /**
     * viewType must match the actual class of rootView, or getRoot throws ClassCastException.
     */
    public ItemRuleBinding(int viewType, View rootView, View extraView) {
        this.viewType = viewType;
        this.rootView = rootView;
        this.extraView = extraView;
        this.value = extraView;
        this.contentView = null;
    }

    /**
     * A row of the order detail list (checkout.ui.adapter.OrderDetailAdapter): its layout and its
     * two views; viewType numbers the row there, and getRoot returns the layout.
     */
    public ItemRuleBinding(ViewGroup rootView, View contentView, View extraView, int viewType) {
        this.viewType = viewType;
        this.rootView = rootView;
        this.contentView = contentView;
        this.extraView = extraView;
        this.value = extraView;
    }


    /** The image list of the photo upload view (type 15), as ProductEvaluationFragment reads it. */
    public RecyclerView getRecyclerView() {
        return (RecyclerView) extraView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The order detail's rows number their own view types; their root is their layout.
        if (contentView != null) {
            return rootView;
        }
        // Each cast only checks the type and returns rootView itself; a mismatch throws
        // ClassCastException, and an unknown viewType is treated as LcwCardView.
        switch (viewType) {
            case 0:
                return (AppCompatTextView) rootView;
            case 1:
                return (LcwCardView) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            case 3:
                return (LcwCounterEditText) rootView;
            case 4:
                return (LCWIbanEditText) rootView;
            case 5:
                return (LCWPatternEditText) rootView;
            case 6:
                return (LcwPhoneEditText) rootView;
            case 7:
                return (LcwRadioButtonComponentView) rootView;
            case 8:
                return (LcwSelectionComponentView) rootView;
            case 9:
                return (LcwValidateEditText) rootView;
            case 10:
                return (ConstraintLayout) rootView;
            case 11:
                return (ContactCustomerComponentView) rootView;
            case 12:
                return (ContinueShoppingComponentView) rootView;
            case 13:
                return (OrderDetailBackComponentView) rootView;
            case 14:
                return (OrderShipmentDetailComponentView) rootView;
            case 15:
                return (PhotoUploadComponentView) rootView;
            case 16:
                return (SearchBarComponentView) rootView;
            case 17:
                return (BlackLcwSpinnerView) rootView;
            case 18:
                return (FooterComponentView) rootView;
            case 19:
                return (LcwMultipleSelectionSpinnerView) rootView;
            case 20:
                return (QuickFilterComponentView) rootView;
            case 21:
                return (ShowQRCodeComponentView) rootView;
            case 22:
                return (LinearLayout) rootView;
            case 23:
                return (SliderDownMessageView) rootView;
            case 24:
                return (FrameLayout) rootView;
            case 25:
                return (RecyclerView) rootView;
            default:
                return (LcwCardView) rootView;
        }
    }

    /**
     * Inflates the {@code item_rule_selection.xml} layout into a new {@link ItemRuleBinding} instance.
     *
     * @param layoutInflater the LayoutInflater used to inflate the layout.
     * @param parent the parent the layout is inflated for, without attaching to it.
     * @return a new instance of {@code ItemRuleBinding}.
     * @throws NullPointerException if the inflated root view is {@code null}.
     */
    /**
     * Binds a view into which one of the single-child layouts was inflated; the view's class tells
     * which: the continue-shopping button (type 12), the black spinner's label (type 17), the
     * multiple-choice spinner's label (type 19), else the search bar (type 16), whose text field's
     * layout is the extraView.
     */
    @NonNull
    public static ItemRuleBinding bind(@NonNull final View rootView) {
        final int viewType;
        final int id;
        if (rootView instanceof ContinueShoppingComponentView) {
            viewType = 12;
            id = R.id.btnContinueShopping;
        } else if (rootView instanceof BlackLcwSpinnerView) {
            viewType = 17;
            id = R.id.tvSpinnerText;
        } else if (rootView instanceof LcwMultipleSelectionSpinnerView) {
            viewType = 19;
            id = R.id.tvSpinnerText;
        } else {
            viewType = 16;
            id = R.id.searchLayout;
        }
        final View child = rootView.findViewById(id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ItemRuleBinding(viewType, rootView, child);
    }

    /** The search bar's text field layout (type 16). */
    @NonNull
    public TextInputLayout getSearchLayout() {
        return (TextInputLayout) extraView;
    }

    /** The search bar's input layout, under the name its focus handler reads it by. */
    @NonNull
    public TextInputLayout getInputLayout() {
        return getSearchLayout();
    }

    /** The search bar's input layout, under the name its text watcher (MultiTargetTextWatcher kind 9) reads it by. */
    @NonNull
    public TextInputLayout getTilSearch() {
        return getSearchLayout();
    }

    @NonNull
    public static ItemRuleBinding inflateRuleSelection(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout parameters and the view is not
        // added to it.
        final View rootView = layoutInflater.inflate(R.layout.item_rule_selection, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // Type 8 matches the LcwSelectionComponentView cast in getRoot; extraView is the same
            // object as rootView.
            return new ItemRuleBinding(8, (LcwSelectionComponentView) rootView, rootView);
        }
    }

    @NonNull
    public static ItemRuleBinding inflateRuleText(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent) {
        final View rootView = layoutInflater.inflate(R.layout.item_rule_text, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // Type 9 matches the LcwValidateEditText cast in getRoot; extraView is again the root
            // itself.
            return new ItemRuleBinding(9, (LcwValidateEditText) rootView, rootView);
        }
    }

}
