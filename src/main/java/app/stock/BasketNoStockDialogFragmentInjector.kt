package app.stock

/**
 * The fragment component's injector of [BasketNoStockDialogFragment], the basket's out-of-stock dialog: the dialog base casts its
 * component to it before giving it its navigator.
 */
interface BasketNoStockDialogFragmentInjector
