/*
 * A no-argument callback that reports a merchant-link outcome to the host fragment's view model.
 */
package app.checkout6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MerchantLinkResultAction implements Function0 {
    public final int resultCode;
    public final CheckoutFragment host;
    public MerchantLinkResultAction(CheckoutFragment host, int resultCode) {
        this.resultCode = resultCode;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // A resultCode of 0 sends OnLinkToMerchantSuccess(true), and any other code, negative ones
        // included, sends false. Both paths return Unit.
        switch (this.resultCode) {
            case 0:
                this.host.getViewModel().onAction(new OnLinkToMerchantSuccess(true));
                return Unit.INSTANCE;
            default:
                this.host.getViewModel().onAction(new OnLinkToMerchantSuccess(false));
                return Unit.INSTANCE;
    }
}
}
