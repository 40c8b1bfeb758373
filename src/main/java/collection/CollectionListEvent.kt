package collection

/** What the collections list asks its screen to open for a collection. */
sealed interface CollectionListEvent
