package app.basket

/**
 * The basket manager that the sign-in, order and log-out flows tell the basket's item count: the
 * graph's one SyncScope, whose count the bottom bar's badge shows.
 */
typealias BasketManager = app.worker2.SyncScope
