package app.home.analytics

import analytics.event4.FirebaseEvent

/** A home page (tab) shown to the user. */
object HomePageViewEvent : FirebaseEvent {
    override fun eventName(): String = "home_page_view"
}
