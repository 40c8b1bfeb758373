package app.barcode

/**
 * The fragment component's injector of [BarcodeNotFoundFragment], the barcode-not-found dialog: the dialog base casts its
 * component to it before setting its strings.
 */
interface BarcodeNotFoundFragmentInjector
