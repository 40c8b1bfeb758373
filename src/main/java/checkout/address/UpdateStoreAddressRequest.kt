package checkout.address

import kotlinx.serialization.Serializable

/**
 * Request for updating store address
 */
@Serializable
data class UpdateStoreAddressRequest(
    val address: String? = null,
    val addressDefinition: String? = null,
    val addressType: String? = null,
    val cityId: Long? = null,
    val countyId: Long? = null,
    val corporateAddress: Boolean = false,
    val customerAddressId: Long? = null,
    val deliveryMethod: String? = null,
    val externalReferenceCode: String? = null,
    val firstname: String? = null,
    val fullName: String? = null,
    val lastName: String? = null,
    val phoneNumber: String? = null
)
