/*
 * Wraps a click on a bank account row as a callable for the account list adapter. The action id
 * fixed at construction chooses between selecting and removing the account, and both branches
 * report to the adapter's callback using the captured row model.
 */
package app.checkout.adapter3;

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankAccountListUiModel;

import qv0.d0_2;

public final class BankAccountClickAction implements gw0.a {
    public final int actionId;
    public final BankAccountAdapter adapter;
    public final BankAccountListUiModel model;

    public BankAccountClickAction(BankAccountAdapter bankAccountAdapter, BankAccountListUiModel bankAccountListUiModel, int i) {
        this.actionId = i;
        this.adapter = bankAccountAdapter;
        this.model = bankAccountListUiModel;
    }

    @Override // gw0.a
    public final Object invoke() {
        // Id 0 selects the account; any other id removes it.
        switch (this.actionId) {
            case 0:
                BankAccountAdapter bankAccountAdapter = this.adapter;
                // Rebinds every current row, positions 0 through getItemCount() - 1, before the
                // selection is reported.
                bankAccountAdapter.notifyItemRangeChanged(0, bankAccountAdapter.getItemCount());
                // bankAccountId is narrowed to int, so values outside int range wrap.
                bankAccountAdapter.callback.onAccountSelected((int) this.model.bankAccountId, this.model.bankName);
                return d0_2.a;
            default:
                this.adapter.callback.onAccountRemoved((int) this.model.bankAccountId);
                return d0_2.a;
        }
    }
}
