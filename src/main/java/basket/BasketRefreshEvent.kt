package basket

/** Asks the basket screen to load the basket again. */
object BasketRefreshEvent
