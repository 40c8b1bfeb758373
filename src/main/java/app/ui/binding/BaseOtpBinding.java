package app.ui.binding;

import android.view.View;

import androidx.databinding.e_2;
import androidx.databinding.q_2;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Base for the OTP content binding; otpText is the value formatted into its message.
 */
public abstract class BaseOtpBinding extends q_2 {
    public String otpText;
    public final OtpTextView otpView;

    public BaseOtpBinding(e_2 component, View view, OtpTextView otpView) {
        super(0, view, component);
        this.otpView = otpView;
    }
}
