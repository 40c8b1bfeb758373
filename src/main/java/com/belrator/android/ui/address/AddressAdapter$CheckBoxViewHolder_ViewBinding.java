/*
 * Fills the billing row holder's text view and its two checkboxes from the inflated layout, and
 * clears them on unbind. The holder's constructor attaches listeners to both checkboxes right
 * after super(itemView), so these lookups must already have run by then. A missing id or wrong
 * view type throws, and a second unbind throws too.
 */
package com.belrator.android.ui.address;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class AddressAdapter$CheckBoxViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.CheckBoxViewHolder target;

  public AddressAdapter$CheckBoxViewHolder_ViewBinding(AddressAdapter.CheckBoxViewHolder target,
      View source) {
    this.target = target;

    target.billInfo = Utils.findRequiredViewAsType(source, R.id.bill_info, "field 'billInfo'", LcwTextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.billing_check_box, "field 'checkBox'", AppCompatCheckBox.class);
    target.invoiceWithEmailcheckBox = Utils.findRequiredViewAsType(source, R.id.invoice_email_check_box, "field 'invoiceWithEmailcheckBox'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    AddressAdapter.CheckBoxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billInfo = null;
    target.checkBox = null;
    target.invoiceWithEmailcheckBox = null;
  }
}
