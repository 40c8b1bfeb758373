/*
 * Reports a failed login as a login_error event whose bundle holds only the label.
 */
package analytics.events4

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics4.AnalyticsEvent

data class LoginErrorEvent(
    val label: String
) : AnalyticsEvent("login_error") {

    override fun toBundle(): Bundle = bundleOf(
        "label" to label,
    )
}
