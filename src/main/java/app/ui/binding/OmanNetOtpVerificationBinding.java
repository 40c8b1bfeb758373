package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.R;
import com.obremex.obremex_sdk.data.model.request.card.OmanNetConfirmOtpRequest;
import com.obremex.obremex_sdk.ui.payment_methods.common.card.otp_verification.OmanNetOtpVerificationFragment;

import in.aabhasjindal.otptextview.OtpTextView;
import obremex.otp.OmanNetOtpViewModel;

/**
 * Binding of the OmanNet OTP screen (obremex_sdk_fragment_oman_net_otp_verification): its root, the
 * code's field and the screen, its one variable, which it holds for the layout. Its verify button
 * sends the typed code for the screen's payment (payment_id) with the card method's key.
 */
public class OmanNetOtpVerificationBinding extends ViewDataBinding {

    public OmanNetOtpVerificationFragment fragment;
    public final OtpTextView otpView;
    private long dirtyFlags = -1L;

    public OmanNetOtpVerificationBinding(View root) {
        super(null, root, 0);
        otpView = root.findViewById(R.id.otpView);
        root.findViewById(R.id.btn_proceed_payment).setOnClickListener(view -> onVerifyClick());
        setRootTag(root);
        invalidateAll();
    }

    private void onVerifyClick() {
        if (fragment == null) return;
        OmanNetOtpViewModel viewModel = fragment.O1();
        viewModel.isLoading().setValue(true);
        viewModel.confirmOtp(new OmanNetConfirmOtpRequest(fragment.getPaymentMethod().getKey(), String.valueOf(fragment.getPaymentId()), otpView.getOTP()));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Sets the screen, the layout's one variable; false for anything else. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof OmanNetOtpVerificationFragment) {
            fragment = (OmanNetOtpVerificationFragment) variable;
            return true;
        }
        return false;
    }
}
