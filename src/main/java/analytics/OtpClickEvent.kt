package analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics4.AnalyticsEvent

/** The OTP code of a login was confirmed: the action, the e-mail entered and the login status. */
data class OtpClickEvent(
    val action: String,
    val email: String,
    val loginStatus: String
) : AnalyticsEvent("otp_click") {
    override fun toBundle(): Bundle = bundleOf(
        "action" to action,
        "email" to email,
        "login_status" to loginStatus,
    )
}
