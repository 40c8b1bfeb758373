package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obremex.obremex_sdk.ui.payment_methods.common.card.otp_verification.OmanNetOtpVerificationFragment;

/**
 * Binding of the OmanNet OTP screen (obremex_sdk_fragment_oman_net_otp_verification): its root and
 * the screen, its one variable, which it holds for the layout.
 */
public class OmanNetOtpVerificationBinding extends ViewDataBinding {

    public OmanNetOtpVerificationFragment fragment;
    private long dirtyFlags = -1L;

    public OmanNetOtpVerificationBinding(View root) {
        super(null, root, 0);
        setRootTag(root);
        invalidateAll();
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
