/*
 * A NoStockEvent for the continue click, carrying an email string.
 */
package app.nostock

data class OnContinueClick(val email: String) : NoStockEvent
