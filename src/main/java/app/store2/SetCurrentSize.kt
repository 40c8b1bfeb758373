/*
 * Action carrying the size string to use as the current size.
 */
package app.store2

data class SetCurrentSize(val size: String) : StoreStockAction
