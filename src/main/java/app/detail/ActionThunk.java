/*
 * No-argument callback on a BriroDexFragment, chosen by mode: 0 builds a WalletTransactionAdapter,
 * and any other mode sends BasketArgs to the view model.
 */
package app.detail;

import app.wallet2.WalletTransactionAdapter;

import qv0.d0_2;

public final class ActionThunk implements gw0.a {
    public final int mode;
    public final BriroDexFragment owner;

    public ActionThunk(BriroDexFragment briroDexFragment, int n) {
        this.mode = n;
        this.owner = briroDexFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                this.owner.getViewModel().handleEvent(BasketArgs.INSTANCE);
                return d0_2.a;
            }
            case 0: 
        }
        // Reads the state flow's value at call time, so the adapter gets the stringResourceManager
        // held then.
        return new WalletTransactionAdapter(((BriroDexViewState) this.owner.getViewModel().uiState.flow.getValue()).stringResourceManager);
    }
}
