/*
 * Declares the data binding for the wallet OTP verification screen, holding only its fragment
 * variable.
 */
package app.ui.binding;

import android.view.View;

import com.obremex.obremex_sdk.ui.payment_methods.eg.wallet.otp_verification.WalletOtpVerificationFragment;

public abstract class WalletOtpVerificationFragmentBinding extends androidx.databinding.ViewDataBinding {

    public WalletOtpVerificationFragment fragment;

    public WalletOtpVerificationFragmentBinding(int requiredViews, View root, Object component) {
        // The arguments are reordered into the base constructor's order, so requiredViews becomes
        // the local field count.
        super(component, root, requiredViews);
    }
}
