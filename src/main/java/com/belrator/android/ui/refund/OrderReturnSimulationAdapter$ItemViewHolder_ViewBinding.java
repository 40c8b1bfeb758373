/*
 * Finds each widget of a simulated return row by resource id in a given root view and stores it in
 * the matching field of an OrderReturnSimulationAdapter.ItemViewHolder, then clears those fields
 * on unbind. It uses the same ids as the return-items row but has no hygiene warning. Every view
 * except the color label is required, so missing ids or wrong view types fail when the holder is
 * built.
 */
package com.belrator.android.ui.refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwCheckBox;
import com.belrator.android.views.LcwExpandableLayout;
import com.belrator.android.views.LcwFloatingTitleSpinner;

public class OrderReturnSimulationAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which marks the binding as already cleared.
   */
  private OrderReturnSimulationAdapter.ItemViewHolder target;

  public OrderReturnSimulationAdapter$ItemViewHolder_ViewBinding(OrderReturnSimulationAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws with the description string when the view is missing or has another
    // type.
    target.pictureImageView = Utils.findRequiredViewAsType(source, R.id.item_basket_pic_image_view, "field 'pictureImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_basket_title_text_view, "field 'titleTextView'", TextView.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.item_basket_size_text_view, "field 'sizeTextView'", TextView.class);
    target.subTitleHeightTextView = Utils.findRequiredViewAsType(source, R.id.item_basket_subtitle_height, "field 'subTitleHeightTextView'", TextView.class);
    target.heightTextView = Utils.findRequiredViewAsType(source, R.id.item_basket_height_text_view, "field 'heightTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.item_basket_price_text_view, "field 'priceTextView'", TextView.class);
    target.discuntMessageTextView = Utils.findRequiredViewAsType(source, R.id.item_basket_discount_message_text_view, "field 'discuntMessageTextView'", TextView.class);
    target.selectCheckbox = Utils.findRequiredViewAsType(source, R.id.select_checkbox, "field 'selectCheckbox'", LcwCheckBox.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayout'", LcwExpandableLayout.class);
    // Optional lookup: the field becomes null when the layout has no color label.
    target.colorTextView = Utils.findOptionalViewAsType(source, R.id.item_basket_color_text_view, "field 'colorTextView'", TextView.class);
    target.returnCount = Utils.findRequiredViewAsType(source, R.id.select_return_count, "field 'returnCount'", LcwFloatingTitleSpinner.class);
    target.returnReason = Utils.findRequiredViewAsType(source, R.id.select_return_reason, "field 'returnReason'", LcwFloatingTitleSpinner.class);
  }

  @Override
  public void unbind() {
    OrderReturnSimulationAdapter.ItemViewHolder target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference so the holder no longer keeps the row's views.
    target.pictureImageView = null;
    target.titleTextView = null;
    target.sizeTextView = null;
    target.subTitleHeightTextView = null;
    target.heightTextView = null;
    target.priceTextView = null;
    target.discuntMessageTextView = null;
    target.selectCheckbox = null;
    target.expandableLayout = null;
    target.colorTextView = null;
    target.returnCount = null;
    target.returnReason = null;
  }
}
