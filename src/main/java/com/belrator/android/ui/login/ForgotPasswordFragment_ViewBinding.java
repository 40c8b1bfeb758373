/*
 * Connects ForgotPasswordFragment to its inflated layout. The constructor looks up the email field
 * and reset button in the source view, stores the field on the fragment and routes debounced
 * button clicks to the fragment's onClick. unbind reverses this and may be called only once.
 */
package com.belrator.android.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.views.LcwFloatingTitleEditText;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  private View resetPasswordButton;

  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not an LcwFloatingTitleEditText.
    target.forgotPassEmail = Utils.findRequiredViewAsType(source, R.id.forgot_password_email_edit_text, "field 'forgotPassEmail'", LcwFloatingTitleEditText.class);
    view = Utils.findRequiredView(source, R.id.reset_password_button, "method 'onClick'");
    // Kept so unbind can detach the click listener later.
    resetPasswordButton = view;
      c_2.a(view, new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onClick(clickedView);
          }
      });
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgotPassEmail = null;

      c_2.a(resetPasswordButton, (View.OnClickListener) null);
    resetPasswordButton = null;
  }
}
