/*
 * Holds the nullable fields sent to insert a customer address, including contact, tax and location
 * entity data; every field defaults to null, so any subset may be set.
 */
package checkout.address

import kotlinx.serialization.Serializable

/**
 * Uses the plugin-generated serializer, as no custom serializer is named here.
 */
@Serializable
data class InsertCustomerAddressRequest(
    val customerAddressId: Long? = null,
    val address: String? = null,
    val addressDefinition: String? = null,
    val addressEntities: List<LocationEntityDto>? = null,
    val addressType: String? = null,
    val corporateAddress: Boolean? = null,
    val deliveryMethod: String? = null,
    val firstname: String? = null,
    val lastName: String? = null,
    val fullName: String? = null,
    val phoneAreaCode: String? = null,
    val phoneNumber: String? = null,
    val companyName: String? = null,
    val taxNumber: String? = null,
    val taxOffice: String? = null,
    val geoCountryId: Long? = null,
    val externalReferanceCode: String? = null,
    // The city and district names of the address form (CheckoutModelMapper.toAddressBook).
    val cityValue: String? = null,
    val districtValue: String? = null,
)
