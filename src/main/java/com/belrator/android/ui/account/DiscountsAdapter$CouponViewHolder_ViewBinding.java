/*
 * Connects the eleven views of a coupon card to CouponViewHolder. The constructor finds each view
 * by id in the item_discount layout, casts it to TextView, TableRow or CardView, and stores it in
 * the matching field. unbind drops the target and nulls every field.
 */
package com.belrator.android.ui.account;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class DiscountsAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  private DiscountsAdapter.CouponViewHolder target;

  public DiscountsAdapter$CouponViewHolder_ViewBinding(DiscountsAdapter.CouponViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order and stop at the first id that is missing or of the wrong type,
    // throwing with the quoted field label.
    target.startDateTextView = Utils.findRequiredViewAsType(source, R.id.item_discount_start_date_text_view, "field 'startDateTextView'", TextView.class);
    target.discountCodeTextView = Utils.findRequiredViewAsType(source, R.id.item_discount_code_text_view, "field 'discountCodeTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_discount_title_text_view, "field 'titleTextView'", TextView.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.item_discount_desc_text_view, "field 'descTextView'", TextView.class);
    target.endDateTitleTextView = Utils.findRequiredViewAsType(source, R.id.item_discount_end_date_title_text_view, "field 'endDateTitleTextView'", TextView.class);
    target.endDateTextView = Utils.findRequiredViewAsType(source, R.id.item_discount_end_date_text_view, "field 'endDateTextView'", TextView.class);
    // The label and the assignment use the holder's field name oderNoTextView exactly as declared;
    // its view is the order-number text view.
    target.oderNoTextView = Utils.findRequiredViewAsType(source, R.id.item_discount_order_no_text_view, "field 'oderNoTextView'", TextView.class);
    target.maxAmountTextView = Utils.findRequiredViewAsType(source, R.id.item_discount_max_amount_text_view, "field 'maxAmountTextView'", TextView.class);
    // The two table rows are held apart from their text views so the holder can hide a whole row
    // when its value is empty.
    target.orderNoTableRow = Utils.findRequiredViewAsType(source, R.id.item_discount_order_no_table_row, "field 'orderNoTableRow'", TableRow.class);
    target.maxAmountTableRow = Utils.findRequiredViewAsType(source, R.id.item_discount_max_amount_table_row, "field 'maxAmountTableRow'", TableRow.class);
    target.itemDiscountCardView = Utils.findRequiredViewAsType(source, R.id.item_discount_card_view, "field 'itemDiscountCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    DiscountsAdapter.CouponViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startDateTextView = null;
    target.discountCodeTextView = null;
    target.titleTextView = null;
    target.descTextView = null;
    target.endDateTitleTextView = null;
    target.endDateTextView = null;
    target.oderNoTextView = null;
    target.maxAmountTextView = null;
    target.orderNoTableRow = null;
    target.maxAmountTableRow = null;
    target.itemDiscountCardView = null;
  }
}
