/*
 * Binds the four text views of ReturnSuccessFragment's layout by id and type when constructed, and
 * nulls those fields again on unbind. Each lookup is required, so a layout lacking one of the ids,
 * or holding a view of another type, fails at construction. The description string names the field
 * in that failure.
 */
package com.belrator.android.ui.refund;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class ReturnSuccessFragment_ViewBinding implements Unbinder {
  private ReturnSuccessFragment target;

  public ReturnSuccessFragment_ViewBinding(ReturnSuccessFragment target, View source) {
    this.target = target;

    target.returnCode = Utils.findRequiredViewAsType(source, R.id.return_code, "field 'returnCode'",
        LcwTextView.class);
    target.returnMessage = Utils.findRequiredViewAsType(source, R.id.return_message, "field 'returnMessage'",
        LcwTextView.class);
    target.titleReturnAddress = Utils.findRequiredViewAsType(source, R.id.title_return_address,
        "field 'titleReturnAddress'", LcwTextView.class);
    target.returnAddress = Utils.findRequiredViewAsType(source, R.id.return_address, "field 'returnAddress'",
        LcwTextView.class);
  }

  @Override
  public void unbind() {
    ReturnSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call hits the check above and throws instead of
    // clearing twice.
    this.target = null;

    target.returnCode = null;
    target.returnMessage = null;
    target.titleReturnAddress = null;
    target.returnAddress = null;
  }
}
