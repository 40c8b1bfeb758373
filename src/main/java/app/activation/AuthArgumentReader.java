/*
 * Returns one value from the OTP view model's saved state, with `which` choosing the key: 0 gives
 * the stored OTP type or LOGIN, 1 a boolean flag or false, 2 the old password, and any other code
 * the new password.
 */
package app.activation;

import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType;
import kotlin.jvm.functions.Function0;

public final class AuthArgumentReader implements Function0 {
    public final int which;
    public final OtpViewModel viewModel;

    public AuthArgumentReader(final OtpViewModel viewModel, final int which) {
        this.which = which;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        final int which = this.which;
        final OtpViewModel otpViewModel = this.viewModel;
        // Codes outside 0–2, such as 3 or -1, take the default branch and return the NEW_PASSWORD
        // entry, which is null when it was never saved.
        switch (which) {
            default: {
                return (String)otpViewModel.savedState.get("NEW_PASSWORD");
            }
            case 2: {
                return (String)otpViewModel.savedState.get("OLD_PASSWORD");
            }
            case 1: {
                final Boolean b = (Boolean)otpViewModel.savedState.get("KEY_IS_ILLUMINATING_TEXT_SHOWED");
                boolean booleanValue;
                if (b != null) {
                    booleanValue = b;
                }
                else {
                    booleanValue = false;
                }
                // A missing flag yields false rather than null, so case 1 always returns a
                // Boolean.
                return booleanValue;
            }
            case 0: {
                OtpType login;
                if ((login = (OtpType)otpViewModel.savedState.get("KEY_OTP_TYPE")) == null) {
                    login = OtpType.LOGIN;
                }
                return login;
            }
        }
    }
}
