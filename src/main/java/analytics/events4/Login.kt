/*
 * Reports a login as a login event; the bundle holds only label and action, while customerId goes
 * to the base event through its override.
 */
package analytics.events4

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics4.AnalyticsEvent
import platform.helper.PlatformHelperDelegate

data class LoginEvent(
    val label: String,
    val action: String,
    override val customerId: String
) : AnalyticsEvent("login") {

    init {
        PlatformHelperDelegate.isMobilePlatform()
    }

    override fun toBundle(): Bundle = bundleOf(
        "label" to label,
        "action" to action
    )
}
