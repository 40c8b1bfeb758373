/*
 * Wires the three text views of a wallet transaction row into WalletTransactionViewHolder and
 * releases them again. The constructor looks up each view by id in the row layout and stores it in
 * the holder's package-visible field, and unbind clears those fields.
 */
package com.belrator.android.ui.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class BaseMoneyTransactionsAdapter$WalletTransactionViewHolder_ViewBinding implements Unbinder {
  private BaseMoneyTransactionsAdapter.WalletTransactionViewHolder target;

  public BaseMoneyTransactionsAdapter$WalletTransactionViewHolder_ViewBinding(BaseMoneyTransactionsAdapter.WalletTransactionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from the layout or the view is not a
    // TextView. The quoted label names the field in that error.
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.item_wallet_transaction_date_text_view, "field 'dateTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.item_wallet_transaction_amount_text_view, "field 'amountTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.item_wallet_transaction_content_text_view, "field 'contentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseMoneyTransactionsAdapter.WalletTransactionViewHolder target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
    target.amountTextView = null;
    target.contentTextView = null;
  }
}
