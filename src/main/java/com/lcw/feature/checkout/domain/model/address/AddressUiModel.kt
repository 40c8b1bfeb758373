package com.lcw.feature.checkout.domain.model.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressUiModel(
    val address: String = "",
    val addressDefinition: String = "",
    val addressDescription: String = "",
    val addressType: String = "",
    val companyName: String = "",
    val corporateAddress: Boolean = false,
    val countryCode: String = "",
    val deliveryMethodId: Long = -1L,
    val isValidName: Boolean = false,
    val customerAddressId: Long = -1L,
    val billingAddressId: Long = -1L,
    val customerId: Long = -1L,
    val deliveryMethod: String = "",
    val externalReferanceCode: String = "",
    val isDefaultBillingAddress: Boolean = false,
    val isDefaultShippingAddress: Boolean = false,
    val isDefaultShippingAddressSelected: Boolean = false,
    val firstName: String = "",
    val lastName: String = "",
    val fullName: String = "",
    val mobilePhoneNumber: String = "",
    val phoneNumber: String = "",
    val shouldSelectable: Boolean = false,
    val taxNumber: String = "",
    val taxOffice: String = "",
    val phoneNumberWithoutAreaCode: String = "",
    val estimatedStartDate: String = "",
    val estimatedEndDate: String = "",
    val storeIsVisible: Boolean = false,
    val newAddressDescription: String = "",
    val isOrderDetailModel:Boolean = false,
    val isChangeable: Boolean = false,
    val pelsaBexInfoMessage: String = "",
    /** Address Group definition values */
    val countryId: Long = -1L,
    val regionId: Long = -1L,
    val regionName: String = "",
    val districtId: Long = -1L,
    val districtName: String = "",
    val cityId: Long = -1L,
    val cityName: String = "",
    val countyId: Long = -1L,
    val countyName: String = "",
    val postalCodeId: Long = -1L,
    val postalCode: String = "",
    val countryZoneName: String = "",
    /** Address values */
    val streetId: Long = -1L,
    val streetName: String = "",
    val houseId: Long = -1L,
    val house: String = "",
    val floorId: Long = -1L,
    val floor: String = "",
    val flatId: Long = -1L,
    val flat: String = "",
    val neighborhoodId: Long = -1L,
    val neighborhoodName: String = "",
    val personalNumberId: Long = -1L,
    val personalNumber: String = "",
    val geoCountryId: Long = -1L,
    val phonePattern: String = "",
    val phoneAreaCode: String = "",
    val isAddressSelectable: Boolean = true,
    val isSelected: Boolean = false,
    val identityNumber: String = "",
    val isEditable: Boolean = false,
    val isDeletable: Boolean = false,
    val buildingNo: String = "",
    val apartmentNo: String = "",
    val countryName: String = "",
    /** Whether the address row shows its details (the address list keeps every row collapsed when one is chosen). */
    val isExpanded: Boolean = false,
) : Parcelable {
    /** The address's id, under the name the screens read it by. */
    val id: Long
        get() = customerAddressId

    /** Whether it is a corporate address, under the name the checkout's address step reads it by. */
    val isCorporate: Boolean
        get() = corporateAddress

    /** The names the pick point screen reads an address by: its id, its title and its pick point's reference code. */
    val addressId: Long
        get() = customerAddressId
    val addressName: String
        get() = addressDefinition

    /** The address's title under the name the add-address form reads it by (empty for a new address). */
    val addressTitle: String
        get() = addressDefinition
    val pickPointCode: String
        get() = externalReferanceCode

    /** The store of a store-pickup address, whose reference code is the store's id (-1 for other addresses; the add-store-address screen's duplicate check). */
    val storeId: Long
        get() = externalReferanceCode.toLongOrNull() ?: -1L

    /** The delivery method under the name the address list reads it by. */
    val delivery_method: String
        get() = deliveryMethod

    /** The names the address form reads the name fields by. */
    val name: String
        get() = firstName
    val surname: String
        get() = lastName
}
