/*
 * Binds LoginFragment's three view fields and four click targets to the inflated layout. Every
 * button goes through a DebouncingOnClickListener to the fragment's single onClick, which switches
 * on the view id. Each button is kept in a field so unbind can detach its listener. unbind also
 * nulls the fragment's view fields, so the fragment must not touch those views afterwards.
 */
package com.belrator.android.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.views.LcwButton;
import com.belrator.android.views.LcwFloatingTitleEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View forgotPasswordButton;

  private View loginButton;

  private View signupButton;

  private View nonUserOrderButton;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // The non-user order button is both a field and a click target, so it is found once and then
    // cast; the cast fails if the view is not an LcwButton.
    view = Utils.findRequiredView(source, R.id.non_user_order_button, "field 'nonUserOrderBtn' and method 'onClick'");
    target.nonUserOrderBtn = Utils.castView(view, R.id.non_user_order_button, "field 'nonUserOrderBtn'", LcwButton.class);
    nonUserOrderButton = view;
      c_2.a(view, new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onClick(clickedView);
          }
      });
    // Missing ids or wrong view types throw at once, so the login layout must contain every id
    // used here.
    target.loginEmailEditText = Utils.findRequiredViewAsType(source, R.id.login_email_edit_text, "field 'loginEmailEditText'", LcwFloatingTitleEditText.class);
    target.loginPassEditText = Utils.findRequiredViewAsType(source, R.id.login_password_edit_text, "field 'loginPassEditText'", LcwFloatingTitleEditText.class);
    // The other three buttons are click targets only and have no field on the fragment.
    view = Utils.findRequiredView(source, R.id.forgot_password_button, "method 'onClick'");
    forgotPasswordButton = view;
      c_2.a(view, new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onClick(clickedView);
          }
      });
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onClick'");
    loginButton = view;
      c_2.a(view, new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onClick(clickedView);
          }
      });
    view = Utils.findRequiredView(source, R.id.signup_button, "method 'onClick'");
    signupButton = view;
      c_2.a(view, new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onClick(clickedView);
          }
      });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners are detached; from here on the fragment's view
    // fields are null.
    target.nonUserOrderBtn = null;
    target.loginEmailEditText = null;
    target.loginPassEditText = null;

      c_2.a(nonUserOrderButton, (View.OnClickListener) null);
    nonUserOrderButton = null;
      c_2.a(forgotPasswordButton, (View.OnClickListener) null);
    forgotPasswordButton = null;
      c_2.a(loginButton, (View.OnClickListener) null);
    loginButton = null;
      c_2.a(signupButton, (View.OnClickListener) null);
    signupButton = null;
  }
}
