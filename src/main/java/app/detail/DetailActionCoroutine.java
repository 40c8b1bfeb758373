/*
 * Reacts to the BriroDexFragment's view model. Each invoke copies the coroutine through create,
 * stores the emitted item in value, and runs invokeSuspend on the copy. State items fill the
 * transaction list, three balance texts, the transfer button and the account info group. Actions
 * either open a link or navigate up.
 */
package app.detail;

import android.content.Intent;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import app.coroutines.internal.LambdaBase;
import app.file.IllegalBranchException;
import app.navigation2.AppNavigator;
import app.util8.StringUtilsKt;
import app.view.binding.BriroDexBinding;
import app.wallet2.WalletTransactionAdapter;

import com.lcw.navigation.AppNavigatorImpl;

import qv0.d0_2;

/**
 * Two coroutine bodies share this class. Mode 0 renders an BriroDexUiState, and any other mode
 * handles an OpenBrowserAction.
 */
public final class DetailActionCoroutine extends LambdaBase implements gw0.e_2 {
    /**
     * The emitted item, written by create on the fresh copy and cast back in invokeSuspend to the
     * type the mode expects.
     */
    public Object value;
    public final int mode;
    public final BriroDexFragment owner;

    public DetailActionCoroutine(int mode, BriroDexFragment briroDexFragment, Continuation continuation2) {
        // Arity 2: the emitted item plus the continuation.
        super(2, continuation2);
        this.mode = mode;
        this.owner = briroDexFragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call works on a new instance from create, so this collector's own value field is
        // never written here.
        switch (this.mode) {
            default: {
                Object object3 = object2;
                ((DetailActionCoroutine)this.create((OpenBrowserAction) object, (Continuation) object3)).invokeSuspend(d0_2.a);
                return d0_2.a;
            }
            case 0: 
            
        }
        Object object4 = object2;
        ((DetailActionCoroutine)this.create((BriroDexUiState) object, (Continuation) object4)).invokeSuspend(d0_2.a);
        return d0_2.a;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Continuation continuation2 = continuation;
        switch (this.mode) {
            default: {
                // The copy keeps action handling; mode 1 behaves the same as any other non-zero
                // mode.
                DetailActionCoroutine detailActionCoroutine = new DetailActionCoroutine(1, this.owner, continuation2);
                detailActionCoroutine.value = value;
                return detailActionCoroutine;
            }
            case 0: 
        }
        DetailActionCoroutine detailActionCoroutine = new DetailActionCoroutine(0, this.owner, continuation2);
        detailActionCoroutine.value = value;
        return detailActionCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        wv0.a coroutineSingletons = wv0.a.COROUTINE_SUSPENDED;
        switch (this.mode) {
            default: {
                tt.g_2.k(object);
                OpenBrowserAction openBrowserAction = (OpenBrowserAction)this.value;
                // An OpenLinkAction hands its url to whatever activity handles ACTION_VIEW for
                // that Uri.
                if (openBrowserAction instanceof OpenLinkAction) {
                    this.owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((OpenLinkAction) openBrowserAction).url)));
                    return d0_2.a;
                }
                // A CardPointInfoSerializer action leaves the screen by navigating up through the
                // fragment's nav controller.
                if (openBrowserAction instanceof CardPointInfoSerializer) {
                    AppNavigator navigator = this.owner.getNavigator();
                    c9.e0_2 navController = this.owner.getNavController();
                    ((AppNavigatorImpl) navigator).navigateUp(navController);
                    return d0_2.a;
                }
                // Any other OpenBrowserAction subtype ends in IllegalBranchException, so a new
                // action type needs its own branch above.
                throw new IllegalBranchException(0);
            }
            case 0: 
        }
        tt.g_2.k(object);
        BriroDexUiState briroDexState = (BriroDexUiState)this.value;
        BriroDexBinding briroDexBinding = this.owner.getBinding();
        ((WalletTransactionAdapter) this.owner.adapter.getValue()).submitList(briroDexState.briroDexUiModel.walletTransactionList);
        briroDexBinding.briroDexValue.setText(briroDexState.briroDexUiModel.briroDexString);
        briroDexBinding.refundMoneyValue.setText(briroDexState.briroDexUiModel.refundMoneyString);
        briroDexBinding.availableBalanceValue.setText(briroDexState.briroDexUiModel.availableBalanceString);
        // The button shows only when the model allows it and the toggle is on. For example,
        // visible true with toggle false gives 8 (View.GONE), and both true give 0 (View.VISIBLE).
        boolean bl = briroDexState.briroDexUiModel.isTransferButtonVisible && briroDexState.isTransferButtonToggle;
        int n = bl ? 0 : 8;
        briroDexBinding.transferButton.setVisibility(n);
        String string = briroDexState.briroDexUiModel.accountInfoWithMoney;
        // An empty accountInfoWithMoney hides the whole account info group. The text below is
        // still set either way.
        boolean bl2 = string.length() > 0;
        int n2 = bl2 ? 0 : 8;
        briroDexBinding.accountInfoGroup.setVisibility(n2);
        // The string is parsed as HTML, so markup in it renders as styled text.
        briroDexBinding.accountInfoText.setText(StringUtilsKt.fromHtml(string));
        return d0_2.a;
    }
}
