package analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics4.AnalyticsEvent

/** The phone tab of the auth screen was shown. */
object PhoneTabViewedEvent : AnalyticsEvent("phone_tab_viewed") {
    override fun toBundle(): Bundle = bundleOf()
}
