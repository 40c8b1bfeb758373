package app.masterpass

import analytics.event4.FirebaseEvent
import app.util.BundleFactory

/** The change-password screen's analytics events, one entry per tracked action. */
enum class PasswordAnalyticsEvents(private val action: String) : FirebaseEvent {
    SAVE("save");

    override fun eventName() = "change_password"

    override fun toBundle() = BundleFactory.bundleOf("action" to action)
}
