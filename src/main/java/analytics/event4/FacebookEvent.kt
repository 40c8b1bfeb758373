package analytics.event4

import android.os.Bundle

/** An app event logged to Facebook; "fb_mobile_purchase" is logged as a purchase of [amount]. */
interface FacebookEvent : AnalyticsEvent {
    fun eventName(): String

    fun toBundle(): Bundle

    fun amount(): Double? = null

    fun currencyCode(): String? = null
}
