/*
 * Base binding for an OTP verification screen. It holds a verify button and an OTP entry view,
 * plus plain fragment and view model references that callers assign directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payment.souhoola.otp.SouhoolaOtpViewModel;
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.otp_verification.SouhoolaOtpVerificationFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

import in.aabhasjindal.otptextview.OtpTextView;

public abstract class SouhoolaOtpVerificationBinding extends ViewDataBinding {
   public final OtpTextView otpView;
   public final SDKCustomButton verifyButton;
   public SouhoolaOtpVerificationFragment fragment;
   public SouhoolaOtpViewModel viewModel;

   public SouhoolaOtpVerificationBinding(DataBindingComponent bindingComponent, View root, SDKCustomButton verifyButton, OtpTextView otpView) {
      // 0 is the number of observable local fields the base class tracks.
      super(bindingComponent, root, 0);
      this.verifyButton = verifyButton;
      this.otpView = otpView;
   }
}
