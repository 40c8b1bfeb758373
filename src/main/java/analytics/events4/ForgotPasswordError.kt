package analytics.events4

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics4.AnalyticsEvent

/** Which field of the forgot-password form the error is about: its value is the event's action. */
enum class ForgotPasswordErrorKind(val value: String) { EMAIL("email"), PHONE("phone") }

data class ForgotPasswordErrorEvent(
    val action: ForgotPasswordErrorKind,
    val label: String
) : AnalyticsEvent("forget_password_error") {

    /**
     * The bundle carries action.value, not the action object itself.
     */
    override fun toBundle(): Bundle = bundleOf(
        "action" to action.value,
        "label" to label,
    )
}
