/*
 * Holds an order agreement's content, name and content type, each optional and null when absent.
 */
package checkout.orderdetail

import kotlinx.serialization.Serializable

@Serializable
data class OrderAgreementDto (
	val contentBytes: String? = null,
	val content: String? = null,
	val name: String? = null,
	val contentType: String? = null,
) {
	companion object
}
