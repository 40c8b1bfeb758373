/*
 * Wraps a click in the OTP dialog as a no-argument function that holds the fragment and an action
 * code; invoking it either hands the resend-code action to the fragment's view model or dismisses
 * the fragment.
 */
package app.activation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class DismissDialogAction implements Function0 {
    public final int which;
    public final OtpFragment fragment;

    public DismissDialogAction(final int which, final OtpFragment fragment) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final int which = this.which;
        // Both branches return Unit because Function0.invoke has to return an object.
        final Unit instance = Unit.INSTANCE;
        final OtpFragment fragment = this.fragment;
        // 0 forwards an action to the view model, anything else closes the dialog
        switch (which) {
            default: {
                fragment.dismiss();
                return instance;
            }
            case 0: {
                fragment.getViewModel().onAction(ResendCodeAction.INSTANCE);
                return instance;
            }
        }
    }
}
