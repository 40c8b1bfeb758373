/*
 * Binds the old and new password fields of a ChangePasswordDialogViews holder to the views with
 * those ids under a given root. It clears them again on unbind. Utils.findRequiredViewAsType
 * throws when a view is missing or has another type, so a layout lacking either field fails at
 * bind time.
 */
package com.belrator.android.ui.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwFloatingTitleEditText;

public class AccountInfoFragment$ChangePasswordDialogViews_ViewBinding implements Unbinder {
  private AccountInfoFragment.ChangePasswordDialogViews target;

  public AccountInfoFragment$ChangePasswordDialogViews_ViewBinding(
      AccountInfoFragment.ChangePasswordDialogViews target, View source) {
    this.target = target;

    target.oldPasswordEditText = Utils.findRequiredViewAsType(source, R.id.change_password_old_edit_text, "field 'oldPasswordEditText'", LcwFloatingTitleEditText.class);
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.change_password_new_edit_text, "field 'newPasswordEditText'", LcwFloatingTitleEditText.class);
  }

  @Override
  public void unbind() {
    AccountInfoFragment.ChangePasswordDialogViews target = this.target;
    // unbind may run only once: the target is cleared on the next line, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordEditText = null;
    target.newPasswordEditText = null;
  }
}
