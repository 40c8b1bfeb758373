/*
 * A serializable request body for saving an address. Every field is nullable and defaults to null.
 */
package checkout.address

import kotlinx.serialization.Serializable

@Serializable
data class InsertStoreAddressRequest(
    val deliveryMethod: String? = null,
    val externalReferenceCode: String? = null,
    val cityId: Long? = null,
    val countyId: Long? = null,
    val fullName: String? = null,
    val address: String? = null,
    val addressDefinition: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNumber: String? = null
){
    /**
     * Sets deliveryMethod to "STORE_PICKUP" and takes the other nine fields in order. A call with
     * nine positional arguments resolves here rather than to the primary constructor, because
     * Kotlin prefers the overload that needs no default values, so the first argument becomes
     * externalReferenceCode.
     */
    constructor(
        externalReferenceCode: String?,
        cityId: Long?,
        countyId: Long?,
        fullName: String?,
        address: String?,
        addressDefinition: String?,
        firstName: String?,
        lastName: String?,
        phoneNumber: String?
    ) : this (
        deliveryMethod = "STORE_PICKUP",
        externalReferenceCode = externalReferenceCode,
        cityId = cityId,
        countyId = countyId,
        fullName = fullName,
        address = address,
        addressDefinition = addressDefinition,
        firstName = firstName,
        lastName = lastName,
        phoneNumber = phoneNumber
    )
}
