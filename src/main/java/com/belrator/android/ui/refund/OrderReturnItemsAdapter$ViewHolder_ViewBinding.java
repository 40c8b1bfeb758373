/*
 * Looks up each widget of a return-order row by resource id inside a given root view and stores it
 * in the matching field of an OrderReturnItemsAdapter.ViewHolder, then clears those fields on
 * unbind. The constructor does every lookup at once, so the holder's fields can be used as soon as
 * it returns. Only the color label is optional. Each other view must exist in the layout with the
 * stated type. unbind may run once per binding; a second call throws.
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
import com.belrator.android.views.LcwTextView;

public class OrderReturnItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are being filled. unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private OrderReturnItemsAdapter.ViewHolder target;

  public OrderReturnItemsAdapter$ViewHolder_ViewBinding(OrderReturnItemsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws, naming the field from the description string, when the id is
    // missing or the view is not of the given class. So the row layout must contain each of these
    // ids.
    target.pictureImageView = Utils.findRequiredViewAsType(source, R.id.item_basket_pic_image_view, "field 'pictureImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_basket_title_text_view, "field 'titleTextView'", TextView.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.item_basket_size_text_view, "field 'sizeTextView'", TextView.class);
    target.subTitleHeightTextView = Utils.findRequiredViewAsType(source, R.id.item_basket_subtitle_height, "field 'subTitleHeightTextView'", TextView.class);
    target.heightTextView = Utils.findRequiredViewAsType(source, R.id.item_basket_height_text_view, "field 'heightTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.item_basket_price_text_view, "field 'priceTextView'", TextView.class);
    target.discuntMessageTextView = Utils.findRequiredViewAsType(source, R.id.item_basket_discount_message_text_view, "field 'discuntMessageTextView'", TextView.class);
    target.selectCheckbox = Utils.findRequiredViewAsType(source, R.id.select_checkbox, "field 'selectCheckbox'", LcwCheckBox.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayout'", LcwExpandableLayout.class);
    // Optional lookup: if the layout has no view with this id, the field is set to null instead of
    // throwing.
    target.colorTextView = Utils.findOptionalViewAsType(source, R.id.item_basket_color_text_view, "field 'colorTextView'", TextView.class);
    target.returnCount = Utils.findRequiredViewAsType(source, R.id.select_return_count, "field 'returnCount'", LcwFloatingTitleSpinner.class);
    target.returnReason = Utils.findRequiredViewAsType(source, R.id.select_return_reason, "field 'returnReason'", LcwFloatingTitleSpinner.class);
    target.warnHygiene = Utils.findRequiredViewAsType(source, R.id.warn_hygiene, "field 'warnHygiene'", LcwTextView.class);
  }

  @Override
  public void unbind() {
    OrderReturnItemsAdapter.ViewHolder target = this.target;
    // A second unbind fails loudly rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer refers to the holder either.
    this.target = null;

    // Dropping every view reference lets the holder stop holding on to the row's view tree.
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
    target.warnHygiene = null;
  }
}
