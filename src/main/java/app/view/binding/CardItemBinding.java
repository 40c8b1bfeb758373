/*
 * Holds one row's views for several layouts that share eleven view slots, recording in variant
 * which shape built it. Each constructor fills the same fields but takes different widget types in
 * a different positional order, so callers must pass views in that constructor's own order.
 * inflate builds variant 2 from the order-list row layout. getRoot returns rootLayout for every
 * variant, casting it to LcwConstraintLayout for variant 0 and for any variant without its own
 * case, such as 3.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwRadioButton;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;

import com.belrator.android.R;

public final class CardItemBinding implements ViewBinding {
    // Identifies which of the shared layouts this binding was created for
    public final int variant;
    public final ConstraintLayout rootLayout;
    /**
     * The widget type depends on the constructor: a text view in the generic one, an
     * LcwConstraintLayout in variant 3, and an LcwImageView in variant 2, where inflate puts the
     * order-number copy icon.
     */
    public final View contentView;
    public final View thumbnailView;
    public final View radioView;
    public final LcwTextView titleText;
    public final LcwTextView subtitleText;
    public final LcwTextView discountText;
    public final LcwTextView priceText;
    public final LcwTextView oldPriceText;
    public final LcwTextView badgeText;
    /**
     * In variant 2 this slot holds a text view, not an image, because inflate stores tvOrderTotal
     * here.
     */
    public final View iconView;

    /**
     * In this generic form the caller picks the variant, and every slot except the root is an
     * LcwTextView, including the four that are stored in View fields.
     */
    public CardItemBinding(ConstraintLayout rootLayout, LcwTextView titleText, LcwTextView subtitleText, LcwTextView discountText, LcwTextView priceText,
            LcwTextView oldPriceText, LcwTextView badgeText, LcwTextView iconView, LcwTextView contentView, LcwTextView thumbnailView,
            LcwTextView radioView, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.discountText = discountText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.badgeText = badgeText;
        this.iconView = iconView;
        this.contentView = contentView;
        this.thumbnailView = thumbnailView;
        this.radioView = radioView;
    }

    @Override
    public View getRoot() {
        // Every branch returns the same field; only the casts differ. A variant-0 binding whose
        // root is a plain ConstraintLayout throws ClassCastException here. Variant 2, which
        // inflate builds from a ConstraintLayout, takes its uncast branch.
        switch (this.variant) {
            case 0:
                return (LcwConstraintLayout) this.rootLayout;
            case 1:
                return this.rootLayout;
            case 2:
                return this.rootLayout;
            default:
                return (LcwConstraintLayout) this.rootLayout;
        }
    }

    /**
     * Fixes variant 3, which getRoot sends to its default branch, so the LcwConstraintLayout root
     * type here is what that cast expects.
     */
    public CardItemBinding(LcwConstraintLayout rootLayout, LcwTextView titleText, LcwImageView iconView, LcwTextView subtitleText, LcwConstraintLayout contentView,
            LcwTextView discountText, LcwImageView thumbnailView, LcwTextView priceText, LcwTextView oldPriceText, LcwRadioButton radioView, LcwTextView badgeText) {
        this.variant = 3;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.contentView = contentView;
        this.discountText = discountText;
        this.thumbnailView = thumbnailView;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.radioView = radioView;
        this.badgeText = badgeText;
    }

    /**
     * Fixes variant 2; inflate follows this parameter order.
     */
    public CardItemBinding(ConstraintLayout rootLayout, LcwImageView contentView, LcwRecyclerView thumbnailView, LcwRecyclerView radioView, LcwTextView titleText, LcwTextView subtitleText,
            LcwTextView discountText, LcwTextView priceText, LcwTextView oldPriceText, LcwTextView badgeText, LcwTextView iconView) {
        this.variant = 2;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.thumbnailView = thumbnailView;
        this.radioView = radioView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.discountText = discountText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.badgeText = badgeText;
        this.iconView = iconView;
    }

    /**
     * Variant 2 as the order list's rows inflate it (OrderListAdapter): layout/item_order_list.xml,
     * its copy icon, product and status lists, and its seven texts.
     */
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToParent false lets the parent's layout params apply
        // to the root while leaving attachment to the next step. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Positional mapping: ivCopyOrderNumber goes to contentView, and rvOrderProducts and
        // rvOrderStatusMessages go to thumbnailView and radioView. Then tvOrderDate,
        // tvOrderDetail, tvOrderReturn, tvOrderNumberHeader, tvOrderNumber, tvOrderTotalHeader and
        // tvOrderTotal go to titleText, subtitleText, discountText, priceText, oldPriceText,
        // badgeText and iconView. findViewById yields null for an absent id, and that null is
        // stored as it is.
        return new CardItemBinding((ConstraintLayout) root, (LcwImageView) root.findViewById(R.id.ivCopyOrderNumber),
                (LcwRecyclerView) root.findViewById(R.id.rvOrderProducts), (LcwRecyclerView) root.findViewById(R.id.rvOrderStatusMessages),
                (LcwTextView) root.findViewById(R.id.tvOrderDate), (LcwTextView) root.findViewById(R.id.tvOrderDetail),
                (LcwTextView) root.findViewById(R.id.tvOrderReturn), (LcwTextView) root.findViewById(R.id.tvOrderNumberHeader),
                (LcwTextView) root.findViewById(R.id.tvOrderNumber), (LcwTextView) root.findViewById(R.id.tvOrderTotalHeader),
                (LcwTextView) root.findViewById(R.id.tvOrderTotal));
    }
}
