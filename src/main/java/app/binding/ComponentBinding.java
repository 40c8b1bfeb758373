/*
 * Wraps the views of many different layouts in one binding: a root layout, a content view and an
 * extra view, tagged by an int viewType. The factory methods inflate or bind a layout and look up
 * required children with SpanUtils.findViewByIdRecursive. When a child is missing they throw a
 * NullPointerException naming its resource; otherwise they call a constructor with the layout's
 * type number. getRoot casts the root to the class that number expects, and the named getters
 * return the same two child views cast for their callers. card, titleText and bodyText always hold
 * the same references as rootLayout, contentView and extraView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lcw.feature.checkout.presentation.orderconfirmation.component.carbonfoot.CarbonFootPrintComponentView;
import com.lcw.feature.checkout.presentation.orderconfirmation.component.payattention.PayAttentionComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.component.changeaddress.OrderDetailChangeAddressComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.component.contract.OrderDetailContractsComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.component.refund.OrderDetailRefundComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.approval.ApprovalComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.infomessage.InfoMessageReturnComponentView;
import com.lcw.widget.LcwCardView;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwRadioButton;
import com.lcw.widget.LcwTextView;
import com.belrator.android.R;

import app.text.spans.SpanUtils;
import androidx.viewbinding.ViewBinding;
import overlaybinding.SeekOverlayBinding;

/**
 * Holds the views of one of several layouts; {@link #viewType} tells which view type
 * the root layout has. Not all properties are necessarily non-null.
 */
public final class ComponentBinding implements ViewBinding, SeekOverlayBinding {

    /**
     * Picks the cast in getRoot: 0 to 28 each have a case and any other value takes the default.
     * The factories set 0, 7 and 17, the typed constructors set 20 and 28, and the general
     * constructors accept any number.
     */
    public final int viewType;
    /**
     * A reference to the root view of this binding.
     *
     * @see #getRoot()
     */
    @NonNull
    public final ViewGroup rootLayout;
    /**
     * A reference to the content view.
     * <p>
     * Use {@link #getRoot() } to access the root view.
     */
    @Nullable
    public final View contentView;
    /**
     * Provides immediate access to an additional view.
     * <p>
     * Consider using {@link #getRoot()} instead.
     */
    @Nullable
    public final Object extraView;

    /**
     * A card's views (type 7, the login screen's pelsaBex info) under the names the login state's
     * rendering reads them by: the card is the root, its title the content view, its text the extra view.
     */
    @Nullable
    public final View card;
    /**
     * Same reference as contentView, set in every constructor.
     */
    @Nullable
    public final View titleText;
    /**
     * Same reference as extraView, so it is an Object too and needs a cast before use as a view.
     */
    @Nullable
    public final Object bodyText;

    /**
     * General constructor that the others delegate to or copy; it fills each alias field from the
     * same argument as its primary field, so the two names never diverge.
     */
    public ComponentBinding(@Nullable ViewGroup rootLayout,
                            @Nullable View contentView,
                            @Nullable Object extraView,
                            int viewType) {
        this.viewType = viewType;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.extraView = extraView;
        this.card = rootLayout;
        this.titleText = contentView;
        this.bodyText = extraView;
    }

    /** A row of the order detail list with one view (checkout.ui.adapter.OrderDetailAdapter's image row). */
    public ComponentBinding(int viewType, @NonNull ViewGroup rootLayout, @NonNull View contentView) {
        // extraView is null here, so getSecondView and getForwardLabel return null for these rows.
        this(rootLayout, contentView, null, viewType);
    }

    /** A video's seek overlay (type 22): the forward label is the extra view. */
    @NonNull
    @Override
    public View getForwardLabel() {
        // The cast throws ClassCastException if extraView holds a non-View object; a null
        // extraView is returned as null.
        return (View) extraView;
    }

    /** A video's seek overlay (type 22): the backward label is the content view. */
    @NonNull
    @Override
    public View getRewindLabel() {
        return contentView;
    }

    /** The content view, under the name the order confirmation components read it by. */
    @Nullable
    public View getFirstView() {
        return contentView;
    }

    /** The additional view, under the name the order confirmation components read it by. */
    @Nullable
    public Object getSecondView() {
        return extraView;
    }

    /** A selection row's title (type 17: the extra view), under the name the selection list reads it by. */
    @NonNull
    public LcwTextView getTvMonthGenderTitle() {
        // Throws ClassCastException unless extraView is an LcwTextView, as inflateSelectionItem
        // stores it.
        return (LcwTextView) extraView;
    }

    /** A selection row's radio button (type 17: the content view), under the name the selection list reads it by. */
    @NonNull
    public LcwRadioButton getCbButton() {
        // Throws ClassCastException unless contentView is an LcwRadioButton, as
        // inflateSelectionItem stores it.
        return (LcwRadioButton) contentView;
    }

    @Nullable
    @Override
    public View getRoot() {
        // Each case casts rootLayout to the root class of that type's layout, and a mismatch
        // throws ClassCastException. A new viewType therefore needs a case whose class matches its
        // root; for example, type 7 from bind returns the LcwCardView root.
        switch (viewType) {
            case 0:
                return (FrameLayout) rootLayout;
            case 1:
                return (LcwConstraintLayout) rootLayout;
            case 2:
                return (ConstraintLayout) rootLayout;
            case 3:
                return (LcwLinearLayout) rootLayout;
            case 4:
                return (ConstraintLayout) rootLayout;
            case 5:
                return (ConstraintLayout) rootLayout;
            case 6:
                return (LcwConstraintLayout) rootLayout;
            case 7:
                return (LcwCardView) rootLayout;
            case 8:
                return (LcwConstraintLayout) rootLayout;
            case 9:
                return (CarbonFootPrintComponentView) rootLayout;
            case 10:
                return (InfoMessageReturnComponentView) rootLayout;
            case 11:
                return (ApprovalComponentView) rootLayout;
            case 12:
                return (OrderDetailChangeAddressComponentView) rootLayout;
            case 13:
                return (OrderDetailContractsComponentView) rootLayout;
            case 14:
                return (OrderDetailRefundComponentView) rootLayout;
            case 15:
                return (PayAttentionComponentView) rootLayout;
            case 16:
                return (LcwCardView) rootLayout;
            case 17:
                return (ConstraintLayout) rootLayout;
            case 18:
                return (LcwConstraintLayout) rootLayout;
            case 19:
                return (ConstraintLayout) rootLayout;
            case 20:
                return (ConstraintLayout) rootLayout;
            case 21:
                return (FrameLayout) rootLayout;
            case 22:
                return (RelativeLayout) rootLayout;
            case 23:
                return (LinearLayout) rootLayout;
            case 24:
                return (FrameLayout) rootLayout;
            case 25:
                return (LcwLinearLayout) rootLayout;
            case 26:
                return (ConstraintLayout) rootLayout;
            case 27:
                return (ConstraintLayout) rootLayout;
            case 28:
                return (ConstraintLayout) rootLayout;
            // Any number outside 0 to 28, including a negative one, is cast to LcwConstraintLayout
            // here.
            default:
                return (LcwConstraintLayout) rootLayout;
        }
    }

    @NonNull
    public static ComponentBinding inflatePowerSpinnerBody(@NonNull final LayoutInflater layoutInflater) {
        // With a null parent the root's XML layout params are not resolved against any parent; the
        // caller attaches the returned root itself.
        final View rootView = layoutInflater.inflate(R.layout.powerspinner_layout_body, null,
                false);
        final FrameLayout rootLayout = (FrameLayout) rootView;
        // The recycler view may sit at any depth under the root, hence the recursive lookup.
        final RecyclerView contentView = (RecyclerView) SpanUtils.findViewByIdRecursive(R.id.recyclerView, rootView);
        if (contentView == null) {
            // getResourceName turns the numeric id into its full resource name, so the message
            // names the missing view.
            final String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is passed as both rootLayout and contentView and the recycler as extraView;
        // type 0 makes getRoot cast the root to FrameLayout.
        return new ComponentBinding(rootLayout, rootLayout, contentView, 0);
    }

    /**
     * Type 20: the first image becomes contentView and the last image becomes extraView.
     */
    public ComponentBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView contentView,
                            @NonNull ImageView view, @NonNull ImageView extraView) {
        this.viewType = 20;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.extraView = extraView;
        this.card = rootLayout;
        this.titleText = contentView;
        this.bodyText = extraView;
    }

    /**
     * Type 28: the list is the extra view, so getSecondView returns the RecyclerView and
     * getFirstView returns the text.
     */
    public ComponentBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView extraView,
                            @NonNull LcwTextView contentView) {
        this.viewType = 28;
        this.rootLayout = rootLayout;
        this.extraView = extraView;
        this.contentView = contentView;
        this.card = rootLayout;
        this.titleText = contentView;
        this.bodyText = extraView;
    }

    @NonNull
    public static ComponentBinding inflateSelectionItem(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent) {
        // Inflated for the parent without attaching it, so the parent's layout params apply while
        // the caller, such as a list adapter, adds the view.
        final View rootView = layoutInflater.inflate(R.layout.item_selection, parent, false);

        // The children are checked in order, so when both are absent the error names the radio
        // button.
        final LcwRadioButton radioButton = (LcwRadioButton) SpanUtils.findViewByIdRecursive(R.id.radioButton, rootView);
        if (radioButton == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.radioButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final LcwTextView tvTitle = (LcwTextView) SpanUtils.findViewByIdRecursive(R.id.tvTitle, rootView);
        if (tvTitle == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.tvTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ConstraintLayout. The radio button goes to contentView and the title
        // to extraView, the slots getCbButton and getTvMonthGenderTitle read.
        return new ComponentBinding((ConstraintLayout) rootView,
                radioButton,
                tvTitle,
                17);
    }

    @NonNull
    public static ComponentBinding bind(@NonNull View rootView) {
        // missingId always holds the id currently being looked up, so the single throw below names
        // the first absent view. For example, if the image is found but the title is not, it names
        // tvTakeIfForInfoMeTitle.
        int missingId = R.id.ivBfmImage;
        final LcwImageView ivBfmImage = (LcwImageView) SpanUtils.findViewByIdRecursive(R.id.ivBfmImage, rootView);
        if (ivBfmImage != null) {
            missingId = R.id.tvTakeIfForInfoMeTitle;
            final LcwTextView tvTakeIfForInfoMeTitle = (LcwTextView) SpanUtils.findViewByIdRecursive(R.id.tvTakeIfForInfoMeTitle, rootView);
            if (tvTakeIfForInfoMeTitle != null) {
                missingId = R.id.tvTakeIfForMeInfoDescription;
                // The image is only checked for presence; only the title and the description are
                // kept in the binding.
                final LcwTextView tvTakeIfForMeInfoDescription = (LcwTextView) SpanUtils.findViewByIdRecursive(R.id.tvTakeIfForMeInfoDescription, rootView);
                if (tvTakeIfForMeInfoDescription != null) {
                    return new ComponentBinding((LcwCardView) rootView, tvTakeIfForInfoMeTitle, tvTakeIfForMeInfoDescription, 7);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(missingId))
        );
    }

}
