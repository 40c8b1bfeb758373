/*
 * A serializable store query by optional city and county ids plus two flags, all null by default.
 */
package checkout.address

import kotlinx.serialization.Serializable

@Serializable
data class StoresRequest(
    val cityId: Long? = null,
    val countyId: Long? = null,
    val isVisible: Boolean? = null,
    val isMpStores: Boolean? = null,
) {
    companion object
}
