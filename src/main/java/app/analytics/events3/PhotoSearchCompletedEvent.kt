package app.analytics.events3

import analytics.event4.FirebaseEvent

/** A search by photo answered with products (the select product screen sends it after its search success event). */
object PhotoSearchCompletedEvent : FirebaseEvent {
    override fun eventName(): String = "photo_search_completed"
}
