package analytics

import analytics.event4.FirebaseEvent

/** The contact form's analytics, which ContactFormViewModel reports a sent form through. */
class CardPointInfo(private val tracker: AnalyticsTracker) {
    fun trackContactFormSubmitted() = tracker.track(ContactFormSubmittedEvent)
}

/** A contact form was sent. */
object ContactFormSubmittedEvent : FirebaseEvent {
    override fun eventName(): String = "contact_form_submitted"
}
