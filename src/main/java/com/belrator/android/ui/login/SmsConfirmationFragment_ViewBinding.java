/*
 * Binds the phone field and the confirm and cancel buttons into a SmsConfirmationFragment by id,
 * and unbind nulls the same three fields. No click listeners are set here, because the fragment
 * wires its own buttons in setupViews.
 */
package com.belrator.android.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwButton;
import com.belrator.android.views.LcwFloatingTitleEditText;

public class SmsConfirmationFragment_ViewBinding implements Unbinder {
  private SmsConfirmationFragment target;

  public SmsConfirmationFragment_ViewBinding(SmsConfirmationFragment target, View source) {
    this.target = target;

    target.smsConfirmationEditText = Utils.findRequiredViewAsType(source, R.id.sms_confirmation_phone_edit_text, "field 'smsConfirmationEditText'", LcwFloatingTitleEditText.class);
    target.smsConfirmationButton = Utils.findRequiredViewAsType(source, R.id.sms_confirmation_button, "field 'smsConfirmationButton'", LcwButton.class);
    target.smsConfirmationCancel = Utils.findRequiredViewAsType(source, R.id.sms_confirmation_cancel_button, "field 'smsConfirmationCancel'", LcwButton.class);
  }

  @Override
  public void unbind() {
    SmsConfirmationFragment target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smsConfirmationEditText = null;
    target.smsConfirmationButton = null;
    target.smsConfirmationCancel = null;
  }
}
