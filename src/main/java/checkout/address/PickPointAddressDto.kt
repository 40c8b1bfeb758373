/*
 * Location of a pick point: coordinates kept as strings, address text parts, and region, city and
 * street ids. Every field is nullable and defaults to null, so absent keys decode.
 */
package checkout.address

import kotlinx.serialization.Serializable

@Serializable
data class PickPointAddressDto(
    val longitude: String? = null,
    val latitude: String? = null,
    val fullAddress: String? = null,
    val shortAddress: String? = null,
    val region: String? = null,
    val city: String? = null,
    val district: String? = null,
    val street: String? = null,
    val regionId: Long? = null,
    val cityId: Long? = null,
    val streetId: Long? = null,
    val house: String? = null,
    val area: String? = null,
    val zipCode: String? = null
)
