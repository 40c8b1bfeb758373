package app.collection.ui

/** A one-shot event of the collection editing screen: open a collection, ask before deleting, a toast. */
sealed interface CollectionEvent2
