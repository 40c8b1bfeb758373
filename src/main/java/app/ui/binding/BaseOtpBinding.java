/*
 * Abstract base for an OTP layout. It holds the OTP view, declares no local observable fields, and
 * leaves setOtpText() to subclasses, which store the text and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.aabhasjindal.otptextview.OtpTextView;

public abstract class BaseOtpBinding extends ViewDataBinding {
    public String otpText;
    public final OtpTextView otpView;

    public BaseOtpBinding(DataBindingComponent component, View view, OtpTextView otpView) {
        super(component, view, 0);
        this.otpView = otpView;
    }

    public abstract void setOtpText(String otpText);
}
