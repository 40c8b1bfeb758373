/*
 * Connects the views of NonUserOrderFragment to an inflated layout and detaches them again: the
 * constructor fills the fragment's fields and installs the click listener, and unbind clears them.
 */
package com.belrator.android.ui.login;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.views.LcwButton;
import com.belrator.android.views.LcwFloatingTitleEditText;
import com.belrator.android.views.LcwTextView;

public class NonUserOrderFragment_ViewBinding implements Unbinder {
  private NonUserOrderFragment target;

  private View continueWithoutSignupView;

  public NonUserOrderFragment_ViewBinding(final NonUserOrderFragment target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.non_user_email, "field 'editText'", LcwFloatingTitleEditText.class);
    target.privacyPolicyCheckBox = Utils.findRequiredViewAsType(source, R.id.privacy_policy_check_box, "field 'privacyPolicyCheckBox'", CheckBox.class);
    // Each required lookup throws if the id is missing from the layout, so a layout that drops one
    // of these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.continue_without_signup, "field 'continueWithoutSignup' and method 'onClick'");
    target.continueWithoutSignup = Utils.castView(view, R.id.continue_without_signup, "field 'continueWithoutSignup'", LcwButton.class);
    continueWithoutSignupView = view;
    // A debouncing listener ignores a tap that arrives right after the first, so a double tap does
    // not send the customer request twice.
    c_2.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.privacyAndIlluminating = Utils.findRequiredViewAsType(source, R.id.privacy_and_illuminating_text, "field 'privacyAndIlluminating'", LcwTextView.class);
  }

  @Override
  public void unbind() {
    NonUserOrderFragment target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.privacyPolicyCheckBox = null;
    target.continueWithoutSignup = null;
    target.privacyAndIlluminating = null;

    // continueWithoutSignupView is kept only so that its listener can be removed here.
    c_2.a(continueWithoutSignupView, (View.OnClickListener) null);
    continueWithoutSignupView = null;
  }
}
