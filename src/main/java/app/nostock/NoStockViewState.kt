/*
 * Holds the fixed localized texts of the no-stock sheet, built once by NoStockViewModel.
 */
package app.nostock

data class NoStockViewState(
    val emailHint: String,
    val title: String,
    val illuminationText: String,
    val customerLightningText: String,
    val contactUs: String,
    val clarificationTitle: String
)
