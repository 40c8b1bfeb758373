package analytics.events4

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics4.AnalyticsEvent

data class ForgotPasswordError(
    val action: ForgotPasswordAction,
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
