/*
 * Binds five views of SmsPinCodeFragment by id, using ButterKnife's findRequiredViewAsType, which
 * throws when a view is missing or has the wrong type. unbind nulls the same fields;
 * masterPassDialog is not a view and is left untouched.
 */
package com.belrator.android.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.ArcProgress;
import com.belrator.android.views.LcwButton;
import com.belrator.android.views.PinEntryView;

public class SmsPinCodeFragment_ViewBinding implements Unbinder {
  private SmsPinCodeFragment target;

  public SmsPinCodeFragment_ViewBinding(SmsPinCodeFragment target, View source) {
    this.target = target;

    target.smsConfirmationButton = Utils.findRequiredViewAsType(source, R.id.sms_confirmation_pin_button, "field 'smsConfirmationButton'", LcwButton.class);
    target.smsConfirmationResend = Utils.findRequiredViewAsType(source, R.id.sms_confirmation_pin_resend_button, "field 'smsConfirmationResend'", LcwButton.class);
    target.smsConfirmationTextView = Utils.findRequiredViewAsType(source, R.id.sms_confirmation_text_view, "field 'smsConfirmationTextView'", TextView.class);
    target.smsConfirmationProgressBar = Utils.findRequiredViewAsType(source, R.id.sms_confirmation_progressbar, "field 'smsConfirmationProgressBar'", ArcProgress.class);
    target.smsConfirmationPinView = Utils.findRequiredViewAsType(source, R.id.sms_confirmation_pinview, "field 'smsConfirmationPinView'", PinEntryView.class);
  }

  @Override
  public void unbind() {
    SmsPinCodeFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than silently null the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smsConfirmationButton = null;
    target.smsConfirmationResend = null;
    target.smsConfirmationTextView = null;
    target.smsConfirmationProgressBar = null;
    target.smsConfirmationPinView = null;
  }
}
