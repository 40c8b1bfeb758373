package store

/** Asks the store screen to load the stores again. */
object StoreRefreshEvent
