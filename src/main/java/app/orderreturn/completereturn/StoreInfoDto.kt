/*
 * Serializable store name, address and phone, each optional and null when absent.
 */
package app.orderreturn.completereturn

import kotlinx.serialization.Serializable

@Serializable
data class StoreInfoDto(
    val storeName: String? = null,
    val storeAddress: String? = null,
    val storePhone: String? = null
)
