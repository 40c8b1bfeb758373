/*
 * Connects the five view fields of a bank-account row holder to the views found by id in the
 * inflated row, and clears them again on unbind. The constructor looks up each required view and
 * casts it to its field's type. Unbind can run only once, because it nulls the stored target and a
 * second call throws.
 */
package com.belrator.android.ui.bank;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class BankAccountsAdapter$BankViewHolder_ViewBinding implements Unbinder {
  private BankAccountsAdapter.BankViewHolder target;

  public BankAccountsAdapter$BankViewHolder_ViewBinding(BankAccountsAdapter.BankViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes binding fail, and
    // the quoted field name appears in the error message.
    target.bankRadioButton = Utils.findRequiredViewAsType(source, R.id.item_bank_radio_button, "field 'bankRadioButton'", AppCompatRadioButton.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_bank_title_text_view, "field 'titleTextView'", LcwTextView.class);
    target.ownerTextView = Utils.findRequiredViewAsType(source, R.id.item_bank_owner_text_view, "field 'ownerTextView'", LcwTextView.class);
    target.ibanTextView = Utils.findRequiredViewAsType(source, R.id.item_bank_iban_text_view, "field 'ibanTextView'", LcwTextView.class);
    target.optionsImageButton = Utils.findRequiredViewAsType(source, R.id.item_bank_options_image_button, "field 'optionsImageButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    BankAccountsAdapter.BankViewHolder target = this.target;
    // A second unbind finds the target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankRadioButton = null;
    target.titleTextView = null;
    target.ownerTextView = null;
    target.ibanTextView = null;
    target.optionsImageButton = null;
  }
}
