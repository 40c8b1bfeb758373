/*
 * Holds the text to display for a barcode, using data-class equality.
 */
package inputimage

data class BarcodeUiModel(
    val displayValue: String
)
