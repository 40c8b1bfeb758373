/*
 * Looks up the three form views of BankAccountOptionsFragment by id in the inflated layout and
 * stores them in the fragment's fields; unbind clears those fields again.
 */
package com.belrator.android.ui.bank;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwFloatingTitleEditText;
import com.belrator.android.views.LcwFloatingTitleSpinner;

public class BankAccountOptionsFragment_ViewBinding implements Unbinder {
  private BankAccountOptionsFragment target;

  public BankAccountOptionsFragment_ViewBinding(BankAccountOptionsFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when an id is missing or the view has the wrong
    // type, so a layout mismatch fails here at bind time.
    target.bankNamesSpinner = Utils.findRequiredViewAsType(source, R.id.base_bank_account_name_spinner, "field 'bankNamesSpinner'", LcwFloatingTitleSpinner.class);
    target.ownerEditText = Utils.findRequiredViewAsType(source, R.id.base_bank_account_owner_edit_text, "field 'ownerEditText'", LcwFloatingTitleEditText.class);
    target.ibanEditText = Utils.findRequiredViewAsType(source, R.id.base_bank_account_iban_edit_text, "field 'ibanEditText'", LcwFloatingTitleEditText.class);
  }

  @Override
  public void unbind() {
    BankAccountOptionsFragment target = this.target;
    // The target is cleared after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankNamesSpinner = null;
    target.ownerEditText = null;
    target.ibanEditText = null;
  }
}
