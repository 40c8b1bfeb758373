/*
 * Holds two optional message strings; a key missing from decoded data leaves null.
 */
package orderreturn

import kotlinx.serialization.Serializable

@Serializable
data class MessagesDto(
        val eInvoiceCustomerMessage: String ?= null,
        val returnProductSelectMessage: String ?= null
)
