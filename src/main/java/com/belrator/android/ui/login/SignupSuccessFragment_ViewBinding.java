/*
 * Binds the success message text view into a SignupSuccessFragment and passes its success button
 * with a debouncing listener to c_2.a, forwarding clicks to the fragment's onClick. unbind nulls
 * the field and passes the button with a null listener to c_2.a.
 */
package com.belrator.android.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class SignupSuccessFragment_ViewBinding implements Unbinder {
  private SignupSuccessFragment target;

  private View successButtonView;

  public SignupSuccessFragment_ViewBinding(final SignupSuccessFragment target, View source) {
    this.target = target;

    View view;
    target.lcwTextView = Utils.findRequiredViewAsType(source, R.id.signup_success_message_text_view, "field 'lcwTextView'", LcwTextView.class);
    view = Utils.findRequiredView(source, R.id.signup_success_button, "method 'onClick'");
    successButtonView = view;
    c_2.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // DebouncingOnClickListener drops clicks that follow a previous one too quickly, so a fast
        // double tap finishes the activity once.
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SignupSuccessFragment target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lcwTextView = null;

    c_2.a(successButtonView, (android.view.View.OnClickListener)null);
    successButtonView = null;
  }
}
