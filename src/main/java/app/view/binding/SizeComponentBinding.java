/*
 * Binds the views of several row layouts through one class, with variant numbering the layout. A
 * root and eight View-typed slots named for the size row hold, in other variants, refund-plan,
 * pick-point, delivery and other views. Two static inflate methods pass each id in turn with the
 * root to SpanUtils.findViewByIdRecursive and throw NullPointerException naming the first id that
 * yields null; otherwise they build variant 4 or 5. The other constructors set their variant
 * themselves or take it as an argument. Getters return or cast a slot under the name one layout's
 * adapter uses, and getRoot casts the root by variant.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwCardView;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;
import com.lcw.widget.LcwView;
import com.belrator.android.R;
import app.text.spans.SpanUtils;

public final class SizeComponentBinding
implements ViewBinding {
    // Selects which of the layouts sharing this binding class is held
    public final int variant;
    /**
     * Typed ViewGroup rather than a concrete layout; getRoot casts it to the type the variant's
     * root has.
     */
    public final ViewGroup rootView;
    /**
     * What each slot holds depends on the constructor: in variant 5 rootLayout is the root itself,
     * in variant 4 it is the refund card's logo, and in variant 7 it is a TextView.
     */
    public final View rootLayout;
    public final View cvSize;
    public final View ivSizeBasedCampaign;
    public final View productSizeTextCardView;
    public final View productSizeText;
    public final View space;
    public final View tvProductLength;
    public final View ivNoStockAlarm;

    /**
     * Takes ivNoStockAlarm third and cvSize fourth, the reverse of the other variant-taking
     * constructor, and accepts only TextViews for the last five slots.
     */
    public SizeComponentBinding(ConstraintLayout rootView, View rootLayout, LcwImageView ivNoStockAlarm, View cvSize, TextView ivSizeBasedCampaign, TextView productSizeTextCardView, TextView productSizeText, TextView space, TextView tvProductLength, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.ivNoStockAlarm = ivNoStockAlarm;
        this.cvSize = cvSize;
        this.ivSizeBasedCampaign = ivSizeBasedCampaign;
        this.productSizeTextCardView = productSizeTextCardView;
        this.productSizeText = productSizeText;
        this.space = space;
        this.tvProductLength = tvProductLength;
    }

    /**
     * Binds an inflated item_refund_plan row (a refund plan item of the return) with the variant 4
     * constructor: the plan's icon in ivNoStockAlarm, the card's logo in rootLayout, the divider in
     * cvSize, the title's group in ivSizeBasedCampaign, the card number in
     * productSizeTextCardView, the title in productSizeText, the amount in space and the subtitle
     * in tvProductLength, as RefundPlanItemAdapter reads them.
     */
    public static SizeComponentBinding inflate(View view) {
        // n follows each lookup, so the exception names the first missing child. With the icon,
        // card and divider present but no title group, it names R.id.groupRefundPlanTitle.
        int n = R.id.ivRefundPlanIcon;
        LcwImageView icon = (LcwImageView) SpanUtils.findViewByIdRecursive(R.id.ivRefundPlanIcon, view);
        if (icon != null) {
            n = R.id.ivRefundPlanCard;
            LcwImageView card = (LcwImageView) SpanUtils.findViewByIdRecursive(R.id.ivRefundPlanCard, view);
            if (card != null) {
                n = R.id.viewRefundPlanDivider;
                LcwView divider = (LcwView) SpanUtils.findViewByIdRecursive(R.id.viewRefundPlanDivider, view);
                if (divider != null) {
                    n = R.id.groupRefundPlanTitle;
                    Group titleGroup = (Group) SpanUtils.findViewByIdRecursive(R.id.groupRefundPlanTitle, view);
                    if (titleGroup != null) {
                        n = R.id.tvRefundPlanCardNumber;
                        LcwTextView cardNumber = (LcwTextView) SpanUtils.findViewByIdRecursive(R.id.tvRefundPlanCardNumber, view);
                        if (cardNumber != null) {
                            n = R.id.tvRefundPlanTitle;
                            LcwTextView title = (LcwTextView) SpanUtils.findViewByIdRecursive(R.id.tvRefundPlanTitle, view);
                            if (title != null) {
                                n = R.id.tvRefundPlanAmount;
                                LcwTextView amount = (LcwTextView) SpanUtils.findViewByIdRecursive(R.id.tvRefundPlanAmount, view);
                                if (amount != null) {
                                    n = R.id.tvRefundPlanSubtitle;
                                    LcwTextView subtitle = (LcwTextView) SpanUtils.findViewByIdRecursive(R.id.tvRefundPlanSubtitle, view);
                                    if (subtitle != null) {
                                        // Nine arguments with no variant match the variant 4
                                        // constructor; the root cast runs only after every lookup
                                        // has succeeded.
                                        return new SizeComponentBinding((LcwConstraintLayout) view, icon, card, divider, titleGroup, cardNumber, title, amount, subtitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates item_size_component using viewGroup only for layout params, never attaching to it,
     * and binds the result as variant 5.
     */
    public static SizeComponentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_size_component, viewGroup, false);
        // Cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException first.
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        int n = R.id.cvSize;
        LcwCardView cvSize = (LcwCardView)SpanUtils.findViewByIdRecursive(R.id.cvSize, view);
        if (cvSize != null) {
            n = R.id.ivNoStockAlarm;
            LcwImageView ivNoStockAlarm = (LcwImageView)SpanUtils.findViewByIdRecursive(R.id.ivNoStockAlarm, view);
            if (ivNoStockAlarm != null) {
                n = R.id.ivSizeBasedCampaign;
                LcwImageView ivSizeBasedCampaign = (LcwImageView)SpanUtils.findViewByIdRecursive(R.id.ivSizeBasedCampaign, view);
                if (ivSizeBasedCampaign != null) {
                    n = R.id.productSizeCardView;
                    LcwCardView productSizeCardView = (LcwCardView)SpanUtils.findViewByIdRecursive(R.id.productSizeCardView, view);
                    if (productSizeCardView != null) {
                        n = R.id.productSizeText;
                        LcwTextView productSizeText = (LcwTextView)SpanUtils.findViewByIdRecursive(R.id.productSizeText, view);
                        if (productSizeText != null) {
                            n = R.id.space;
                            LcwView space = (LcwView)SpanUtils.findViewByIdRecursive(R.id.space, view);
                            if (space != null) {
                                n = R.id.tvProductLength;
                                LcwTextView tvProductLength = (LcwTextView)SpanUtils.findViewByIdRecursive(R.id.tvProductLength, view);
                                if (tvProductLength != null) {
                                    // The root goes in twice, so rootLayout, and with it
                                    // getClSize, returns the same view as getRoot. The call
                                    // resolves to the constructor taking the card third and the
                                    // alarm icon fourth.
                                    return new SizeComponentBinding(constraintLayout, constraintLayout, cvSize, ivNoStockAlarm, ivSizeBasedCampaign, productSizeCardView, productSizeText, space, tvProductLength, 5);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the id held in n, e.g. R.id.space when every earlier child was found.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /*
     * The pick point row's views (variant 3, item_pick_point_list) under the names its adapter
     * reads them by.
     */
    public final View getPickPointCard() {
        // Returns rootLayout, the same slot getClSize reads; which view that is depends on the
        // variant.
        return rootLayout;
    }

    public final View getArrowImage() {
        return ivNoStockAlarm;
    }

    public final CompoundButton getSelectRadio() {
        // Succeeds only when the slot holds a CompoundButton; any other view throws
        // ClassCastException.
        return (CompoundButton) ivSizeBasedCampaign;
    }

    public final TextView getAddressText() {
        return (TextView) productSizeTextCardView;
    }

    public final TextView getCargoNameText() {
        return (TextView) productSizeText;
    }

    public final TextView getWorkingHoursText() {
        return (TextView) space;
    }

    public final TextView getWorkingHoursTitle() {
        return (TextView) tvProductLength;
    }

    /*
     * The delivery option row's views (variant 1, DeliveryTypeAdapter) under the names its arrow
     * toggle (app.dispatch5.ActionDispatcher kind 10) reads them by.
     */
    public final View getIvArrow() {
        // getIvArrow, getArrowImage and getImageView all read ivNoStockAlarm, one slot shown under
        // three layouts' names.
        return ivNoStockAlarm;
    }

    public final RecyclerView getRvDeliveryInfo() {
        // Casts to RecyclerView. Variant 7's constructor takes a LinearLayout for this slot, so
        // calling this getter there throws ClassCastException.
        return (RecyclerView) productSizeTextCardView;
    }

    public final View getDvdDelivery() {
        // getDvdDelivery and getSizeCard both read cvSize.
        return cvSize;
    }

    /** The size row's views under the names the size and height lists read them by. */
    public final View getSpaceView() {
        // Returns the space slot without a cast; in variant 5 it is the LcwView found under
        // R.id.space.
        return space;
    }

    public final View getSizeCard() {
        return cvSize;
    }

    /** The stock alarm icon that the size list shows for an out-of-stock size it can notify of. */
    public final View getImageView() {
        return ivNoStockAlarm;
    }

    /** The card behind the size text, tinted by stock and selection. */
    public final View getNoStockImage() {
        // Returns productSizeTextCardView, which in variant 5 is the LcwCardView found under
        // R.id.productSizeCardView.
        return productSizeTextCardView;
    }

    public final TextView getSizeText() {
        return (TextView) productSizeText;
    }

    public final TextView getLengthText() {
        // Throws ClassCastException on variant 7, whose constructor takes a LinearLayout for
        // tvProductLength.
        return (TextView) tvProductLength;
    }

    public final View getCampaignImage() {
        return ivSizeBasedCampaign;
    }

    /** The whole row, which takes the taps. */
    public final View getClSize() {
        return rootLayout;
    }

    @Override
    public final View getRoot() {
        // Variants 0, 5, 7 and any other number cast to ConstraintLayout, 1 to 4 cast to
        // LcwConstraintLayout, and 6 casts to RelativeLayout; a root of another type throws
        // ClassCastException.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (LcwConstraintLayout) rootView;
            case 2:
                return (LcwConstraintLayout) rootView;
            case 3:
                return (LcwConstraintLayout) rootView;
            case 4:
                return (LcwConstraintLayout) rootView;
            case 5:
                return (ConstraintLayout) rootView;
            case 6:
                return (RelativeLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Takes the variant as an argument, and item_size_component's inflate passes 5. rootLayout
     * must itself be a ConstraintLayout and productSizeTextCardView a ViewGroup.
     */
    public SizeComponentBinding(ConstraintLayout rootView, ConstraintLayout rootLayout, View cvSize, LcwImageView ivNoStockAlarm, View ivSizeBasedCampaign, ViewGroup productSizeTextCardView, LcwTextView productSizeText, View space, LcwTextView tvProductLength, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.cvSize = cvSize;
        this.ivNoStockAlarm = ivNoStockAlarm;
        this.ivSizeBasedCampaign = ivSizeBasedCampaign;
        this.productSizeTextCardView = productSizeTextCardView;
        this.productSizeText = productSizeText;
        this.space = space;
        this.tvProductLength = tvProductLength;
    }

    /**
     * Variant 6: every slot holds a FrameLayout under a RelativeLayout root, and the tenth
     * argument fills ivNoStockAlarm.
     */
    public SizeComponentBinding(RelativeLayout rootView, FrameLayout rootLayout, FrameLayout cvSize, FrameLayout ivSizeBasedCampaign, FrameLayout productSizeTextCardView, FrameLayout productSizeText, FrameLayout space, FrameLayout tvProductLength, FrameLayout frameLayout, FrameLayout ivNoStockAlarm) {
        this.variant = 6;
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.cvSize = cvSize;
        this.ivSizeBasedCampaign = ivSizeBasedCampaign;
        this.productSizeTextCardView = productSizeTextCardView;
        this.productSizeText = productSizeText;
        this.space = space;
        this.tvProductLength = tvProductLength;
        this.ivNoStockAlarm = ivNoStockAlarm;
    }

    /**
     * Variant 7: getRoot's default branch returns the ConstraintLayout root. Arguments go to slots
     * by name, not by position; for example, the fourth argument fills rootLayout and the last
     * fills cvSize.
     */
    public SizeComponentBinding(ConstraintLayout rootView, ImageView ivSizeBasedCampaign, LinearLayout productSizeTextCardView, TextView rootLayout, View productSizeText, RecyclerView space, LinearLayout tvProductLength, TextView textView, LinearLayout ivNoStockAlarm, TextView otherTextView, TextView cvSize) {
        this.variant = 7;
        this.rootView = rootView;
        this.ivSizeBasedCampaign = ivSizeBasedCampaign;
        this.productSizeTextCardView = productSizeTextCardView;
        this.rootLayout = rootLayout;
        this.productSizeText = productSizeText;
        this.space = space;
        this.tvProductLength = tvProductLength;
        this.ivNoStockAlarm = ivNoStockAlarm;
        this.cvSize = cvSize;
    }

    /**
     * Variant 4, reached from inflate(View), which puts the refund row's views in the slots its
     * doc lists.
     */
    public SizeComponentBinding(LcwConstraintLayout rootView, LcwImageView ivNoStockAlarm, LcwImageView rootLayout, LcwView cvSize, Group ivSizeBasedCampaign, LcwTextView productSizeTextCardView, LcwTextView productSizeText, LcwTextView space, LcwTextView tvProductLength) {
        this.variant = 4;
        this.rootView = rootView;
        this.ivNoStockAlarm = ivNoStockAlarm;
        this.rootLayout = rootLayout;
        this.cvSize = cvSize;
        this.ivSizeBasedCampaign = ivSizeBasedCampaign;
        this.productSizeTextCardView = productSizeTextCardView;
        this.productSizeText = productSizeText;
        this.space = space;
        this.tvProductLength = tvProductLength;
    }

    /**
     * Variant 2: all eight slots take LcwTextViews, with the last argument filling ivNoStockAlarm;
     * getRoot casts the root to LcwConstraintLayout.
     */
    public SizeComponentBinding(LcwConstraintLayout rootView, LcwTextView rootLayout, LcwTextView cvSize, LcwTextView ivSizeBasedCampaign, LcwTextView productSizeTextCardView, LcwTextView productSizeText, LcwTextView space, LcwTextView tvProductLength, LcwTextView ivNoStockAlarm) {
        this.variant = 2;
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.cvSize = cvSize;
        this.ivSizeBasedCampaign = ivSizeBasedCampaign;
        this.productSizeTextCardView = productSizeTextCardView;
        this.productSizeText = productSizeText;
        this.space = space;
        this.tvProductLength = tvProductLength;
        this.ivNoStockAlarm = ivNoStockAlarm;
    }
}
