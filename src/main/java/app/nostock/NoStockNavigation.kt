package app.nostock

/** Where the out-of-stock screen sends the user next. */
interface NoStockNavigation
