/*
 * Binds the signup screen's views into a SignupFragment and wires its signup button; unbind undoes
 * both. The constructor looks up three LcwFloatingTitleEditText fields, three CheckBox fields and
 * one LcwTextView by id in the source view and writes them into the fragment's fields. It then
 * passes the button and a debouncing listener to c_2.a. unbind nulls those same fields and passes
 * the button with a null listener to c_2.a.
 */
package com.belrator.android.ui.login;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.views.LcwFloatingTitleEditText;
import com.belrator.android.views.LcwTextView;

public class SignupFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null here is what marks the bindings as already released.
   */
  private SignupFragment target;

  /**
   * Kept so that unbind can reach the button again after the lookup.
   */
  private View signupButtonView;

  public SignupFragment_ViewBinding(final SignupFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is absent or
    // the view has another type, so a layout change shows up at bind time.
    target.signupPhone = Utils.findRequiredViewAsType(source, R.id.signup_phone_edit_text, "field 'signupPhone'", LcwFloatingTitleEditText.class);
    target.signupEmail = Utils.findRequiredViewAsType(source, R.id.signup_email_edit_text, "field 'signupEmail'", LcwFloatingTitleEditText.class);
    target.signupPass = Utils.findRequiredViewAsType(source, R.id.signup_password_edit_text, "field 'signupPass'", LcwFloatingTitleEditText.class);
    target.signupCampaignEmail = Utils.findRequiredViewAsType(source, R.id.signup_campaign_email_check_box, "field 'signupCampaignEmail'", CheckBox.class);
    target.signupCampaignSms = Utils.findRequiredViewAsType(source, R.id.signup_campaign_sms_check_box, "field 'signupCampaignSms'", CheckBox.class);
    target.signupPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.signup_privacy_policy_check_box, "field 'signupPrivacyPolicy'", CheckBox.class);
    target.signupPrivacyAndIlluminating = Utils.findRequiredViewAsType(source, R.id.signup_privacy_and_illuminating_text, "field 'signupPrivacyAndIlluminating'", LcwTextView.class);
    view = Utils.findRequiredView(source, R.id.signup_button, "method 'onClick'");
    signupButtonView = view;
    c_2.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // DebouncingOnClickListener drops clicks that follow a previous one too quickly, so a
        // double tap reaches onClick once.
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SignupFragment target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signupPhone = null;
    target.signupEmail = null;
    target.signupPass = null;
    target.signupCampaignEmail = null;
    target.signupCampaignSms = null;
    target.signupPrivacyPolicy = null;
    target.signupPrivacyAndIlluminating = null;

    c_2.a(signupButtonView, (android.view.View.OnClickListener)null);
    signupButtonView = null;
  }
}
