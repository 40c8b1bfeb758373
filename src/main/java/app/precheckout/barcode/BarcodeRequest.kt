/*
 * Request body carrying an optional barcode number, absent by default.
 */
package app.precheckout.barcode

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeRequest(
    val barcodeNumber: String? = null
)
