/*
 * A serializable store lookup request with optional coordinates and two flags, all null by
 * default.
 */
package checkout.address

import kotlinx.serialization.Serializable

@Serializable
data class NearStoresRequest(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val isVisible: Boolean? = null,
    val isMpStores: Boolean? = null,
) {
    companion object
}
