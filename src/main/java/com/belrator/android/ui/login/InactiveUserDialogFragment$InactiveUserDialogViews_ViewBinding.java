/*
 * Wires the inactive-user dialog's submit button and phone text view to the
 * InactiveUserDialogViews onClick handler, wrapping both in a DebouncingOnClickListener so rapid
 * repeat taps are dropped. The two views are kept in fields only so unbind can remove their
 * listeners. The holder has no bound fields, so unbind just clears the target and both views.
 */
package com.belrator.android.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;

public class InactiveUserDialogFragment$InactiveUserDialogViews_ViewBinding implements Unbinder {
  private InactiveUserDialogFragment.InactiveUserDialogViews target;

  private View submitButton;

  private View phoneTextView;

  public InactiveUserDialogFragment$InactiveUserDialogViews_ViewBinding(final InactiveUserDialogFragment.InactiveUserDialogViews target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the dialog layout must contain both ids bound here.
    view = Utils.findRequiredView(source, R.id.inactive_user_dialog_submit_button, "method 'onClick'");
    submitButton = view;
      c_2.a(view, new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onClick(clickedView);
          }
      });
    view = Utils.findRequiredView(source, R.id.inactive_user_dialog_phone_text_view, "method 'onClick'");
    phoneTextView = view;
      c_2.a(view, new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onClick(clickedView);
          }
      });
  }

  @Override
  public void unbind() {
    // Guards against a double unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

      c_2.a(submitButton, (View.OnClickListener) null);
    submitButton = null;
      c_2.a(phoneTextView, (View.OnClickListener) null);
    phoneTextView = null;
  }
}
