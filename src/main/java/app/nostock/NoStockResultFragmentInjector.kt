package app.nostock

/**
 * The fragment component's injector of [NoStockResultFragment], the out-of-stock result dialog: the dialog base casts its
 * component to it before setting its strings.
 */
interface NoStockResultFragmentInjector
