package analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics4.AnalyticsEvent

/** The forgot-password tab was shown. */
object ForgotPasswordViewedEvent : AnalyticsEvent("forgot_password_viewed") {
    override fun toBundle(): Bundle = bundleOf()
}
