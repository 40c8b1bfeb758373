/*
 * Looks up the three views CODPaymentFragment uses (total text, description container and warning
 * text) and assigns them to its fields. findRequiredViewAsType throws if an id is absent from the
 * layout or its view has another class. unbind nulls those fields and the target, and a repeated
 * unbind throws IllegalStateException.
 */
package com.belrator.android.ui.payment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class CODPaymentFragment_ViewBinding implements Unbinder {
  private CODPaymentFragment target;

  public CODPaymentFragment_ViewBinding(CODPaymentFragment target, View source) {
    this.target = target;

    target.codTotal = Utils.findRequiredViewAsType(source, R.id.cod_total_text, "field 'codTotal'", LcwTextView.class);
    target.codDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.cod_desc_container, "field 'codDescriptionContainer'", LinearLayout.class);
    target.codWarningText = Utils.findRequiredViewAsType(source, R.id.cod_warning_text, "field 'codWarningText'", LcwTextView.class);
  }

  @Override
  public void unbind() {
    CODPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codTotal = null;
    target.codDescriptionContainer = null;
    target.codWarningText = null;
  }
}
