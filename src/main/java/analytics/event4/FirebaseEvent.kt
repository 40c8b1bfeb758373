package analytics.event4

import android.os.Bundle

/** An event logged to Firebase Analytics under [eventName] with the parameters of [toBundle]. */
interface FirebaseEvent : AnalyticsEvent {
    /** Null sends nothing. */
    fun eventName(): String?

    fun toBundle(): Bundle? = null

    /** The user id that a login or register event sets; null for the others. */
    fun userId(): String? = null
}
