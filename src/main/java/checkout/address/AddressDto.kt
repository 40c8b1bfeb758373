package checkout.address

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so JSON missing any key still decodes, and an
 * empty object gives an all-null instance. No property has a SerialName, so renaming one changes
 * its JSON key. Being a data class, equality and copy cover all of these fields.
 */
@Serializable
data class AddressDto(
    val address: String? = null,
    val addressDefinition: String? = null,
    val addressDescription: String? = null,
    val addressType: String? = null,
    val city: CityDto? = null,
    val companyName: String? = null,
    val corporateAddress: Boolean? = null,
    val countryCode: String? = null,
    val deliveryMethodId: Long? = null,
    val county: CountyDto? = null,
    val isValidName: Boolean? = null,
    val neighborhood: NeighborhoodDto? = null,
    val customerAddressId: Long? = null,
    val customerId: Long? = null,
    val deliveryMethod: String? = null,
    val externalReferanceCode: String? = null,
    val identityNumber: String? = null,
    val isDefaultBillingAddress: Boolean? = null,
    val isDefaultShippingAddress: Boolean? = null,
    val isDefaultShippingAddressSelected: Boolean? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val fullName: String? = null,
    val mobilePhoneNumber: String? = null,
    val phoneNumber: String? = null,
    val shouldSelectable: Boolean? = null,
    val taxNumber: String? = null,
    val taxOffice: String? = null,
    val phoneNumberWithoutAreaCode: String? = null,
    val estimatedStartDate: String? = null,
    val estimatedEndDate: String? = null,
    val storeIsVisible: Boolean? = null,
    val newAddressDescription: String? = null,
    val isOrderDetailModel: Boolean? = null,
    val isChangeable: Boolean? = null,
    val pelsaBexInfoMessage: String? = null,
    val countryId: Long? = null,
    val regionId: Long? = null,
    val regionName: String? = null,
    val districtId: Long? = null,
    val districtName: String? = null,
    val cityId: Long? = null,
    val cityName: String? = null,
    val countyId: Long? = null,
    val countyName: String? = null,
    val postalCodeId: Long? = null,
    val postalCode: String? = null,
    val streetId: Long? = null,
    val streetName: String? = null,
    val houseId: Long? = null,
    val house: String? = null,
    val floorId: Long? = null,
    val floor: String? = null,
    val flatId: Long? = null,
    val flat: String? = null,
    val neighborhoodId: Long? = null,
    val neighborhoodName: String? = null,
    val personalNumberId: Long? = null,
    val personalNumber: String? = null,
    val countryZoneName: String? = null,
    val geoCountryId: Long? = null,
    val phoneAreaCode: String? = null,
    val isAddressSelectable: Boolean? = null,
) {
    // This empty companion object gives extensions a receiver to attach to, as
    // AddressDto.Companion. Removing it breaks any such extension.
    companion object
}
