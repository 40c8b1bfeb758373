/*
 * Attaches the five views of a returned-order row to the fields of ReturnedOrderAdapter's
 * ReturnViewHolder, and clears them on unbind. The holder's constructor uses refundSettings right
 * after calling super, so this binding has to have run by then. A row layout missing any of these
 * ids fails with an exception that names the field.
 */
package com.belrator.android.ui.refund;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class ReturnedOrderAdapter$ReturnViewHolder_ViewBinding implements Unbinder {
  private ReturnedOrderAdapter.ReturnViewHolder target;

  public ReturnedOrderAdapter$ReturnViewHolder_ViewBinding(ReturnedOrderAdapter.ReturnViewHolder target,
      View source) {
    this.target = target;

    target.refundDate = Utils.findRequiredViewAsType(source, R.id.refund_date, "field 'refundDate'",
        LcwTextView.class);
    target.refundNumber = Utils.findRequiredViewAsType(source, R.id.refund_number, "field 'refundNumber'",
        LcwTextView.class);
    target.refundAmount = Utils.findRequiredViewAsType(source, R.id.refund_amount, "field 'refundAmount'",
        LcwTextView.class);
    target.refundStatus = Utils.findRequiredViewAsType(source, R.id.refund_status, "field 'refundStatus'",
        LcwTextView.class);
    // Unlike the four text fields, the settings control is looked up as an ImageButton, so the
    // layout must use that type for this id.
    target.refundSettings = Utils.findRequiredViewAsType(source, R.id.refund_settings, "field 'refundSettings'",
        ImageButton.class);
  }

  @Override
  public void unbind() {
    ReturnedOrderAdapter.ReturnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes any later unbind throw rather than clear the holder's fields again.
    this.target = null;

    target.refundDate = null;
    target.refundNumber = null;
    target.refundAmount = null;
    target.refundStatus = null;
    target.refundSettings = null;
  }
}
