/*
 * Declares the data binding for the Valu OTP verification screen: its button and included OTP
 * binding, plus view model and fragment fields that callers assign directly.
 */
package app.ui.binding;

import android.view.View;

import app.valu.otp.ValuOtpViewModel;
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.otp_verification.ValuOtpVerificationFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

public abstract class ValuOtpVerificationFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final SDKCustomButton button;
    public final BaseOtpBinding includedOtp;

    public ValuOtpViewModel viewModel;
    public ValuOtpVerificationFragment fragment;

    public ValuOtpVerificationFragmentBinding(androidx.databinding.DataBindingComponent component, View root, SDKCustomButton button, BaseOtpBinding includedOtp) {
        // 1 is the local field count given to ViewDataBinding.
        super(component, root, 1);
        this.button = button;
        this.includedOtp = includedOtp;
    }
}
