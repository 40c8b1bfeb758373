package analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics4.AnalyticsEvent

/** A login was tried, by e-mail or by phone; the method is sent as the label. */
data class LoginMethodEvent(val method: String) : AnalyticsEvent("login_method") {
    override fun toBundle(): Bundle = bundleOf("label" to method)
}
