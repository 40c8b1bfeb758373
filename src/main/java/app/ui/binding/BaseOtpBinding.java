package app.ui.binding;

import android.view.View;

import androidx.databinding.e_2;
import androidx.databinding.ViewDataBinding;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Base for the OTP content binding; otpText is the value formatted into its message.
 */
public abstract class BaseOtpBinding extends ViewDataBinding {
    public String otpText;
    public final OtpTextView otpView;

    public BaseOtpBinding(e_2 component, View view, OtpTextView otpView) {
        super(0, view, component);
        this.otpView = otpView;
    }
}
