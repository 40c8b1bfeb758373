package tracking

import analytics.event4.FirebaseEvent

/** The tutorial begins: Firebase's standard tutorial_begin event. */
data object TutorialTrackingEvent : FirebaseEvent {
    override fun eventName() = "tutorial_begin"
}
