/*
 * Declares the data binding for the Oblevia OTP verification screen, holding its button and
 * OtpTextView plus the view model and fragment variables.
 */
package app.ui.binding;

import android.view.View;

import com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.otp_verification.ObleviaOtpVerificationFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

import oblevia.otp.ObleviaOtpViewModel;
import in.aabhasjindal.otptextview.OtpTextView;

public abstract class ObleviaOtpVerificationFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final SDKCustomButton button;
    public final OtpTextView otpView;

    public ObleviaOtpViewModel viewModel;
    public ObleviaOtpVerificationFragment fragment;

    /** The view model under the name the screen sets it by. */
    public ObleviaOtpViewModel getObleviaViewModel() {
        return viewModel;
    }

    /**
     * Only stores the reference, so the bound views are not refreshed by this call.
     */
    public void setObleviaViewModel(ObleviaOtpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public ObleviaOtpVerificationFragmentBinding(androidx.databinding.DataBindingComponent component, View root, SDKCustomButton button, OtpTextView otpView) {
        // A local field count of 0 tells ViewDataBinding that this binding observes no fields of
        // its own.
        super(component, root, 0);
        this.button = button;
        this.otpView = otpView;
    }
}
