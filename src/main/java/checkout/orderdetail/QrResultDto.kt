/*
 * Holds a QR result: base64 string, QR data and size, all optional.
 */
package checkout.orderdetail

import kotlinx.serialization.Serializable

@Serializable
data class QrResultDto (
	val base64String: String? = null,
	val qrData: String? = null,
	val qrSize: Int? = null,
) {
	companion object
}
