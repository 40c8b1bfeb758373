package app.nostock

/** Where the out-of-stock screen sends the user next. */
interface NoStockNavigation

/** The reminder was saved: the sheet closes once the current frame is done. */
object AddressListEvent : NoStockNavigation

/** The sheet closes at once (its close button). */
object ViewEventFlow : NoStockNavigation
