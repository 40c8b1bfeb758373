package app.collection.detail

/** A one-shot event of a collection's page: a sheet, popup or screen that it opens. */
sealed interface NavigationEvent : CollectionDetailEvent
