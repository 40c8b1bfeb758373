package app.checkout.address

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

/** The form's save button: saves [addressItem], the form's address with the dropdowns' choices. */
data class AddressSaveRequest(val addressItem: AddressItem) : AddressEvent {
    constructor(address: AddressUiModel) : this(AddressItem(address))
}

/** Whether saving an address creates it, updates it or changes an order's address. */
enum class Mode { CREATE, UPDATE, ORDER, NONE }

/**
 * The address being saved: the form's address, whose place ids the chosen dropdown entries replace
 * before it is saved.
 */
class AddressItem(private val address: AddressUiModel) {
    var sameAsPhoneNumber: Boolean = false
    var cityId: Long = address.cityId
    var countyId: Long = address.countyId
    var neighborhoodId: Long = address.neighborhoodId
    var districtId: Long = address.districtId

    /** An order's address is changed; an address with an id is updated; any other is created. */
    fun getMode(): Mode = when {
        address.isOrderDetailModel -> Mode.ORDER
        address.customerAddressId > 0L -> Mode.UPDATE
        else -> Mode.CREATE
    }

    fun toAddress(): AddressUiModel =
        address.copy(cityId = cityId, countyId = countyId, neighborhoodId = neighborhoodId, districtId = districtId)
}

/** The form's rows as they are now, to create the address from or to update it with. */
data class OnChangeField(val addressRules: List<com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel>) : AddressEvent

/** The dropdowns whose chosen entries set the address's place ids. */
enum class AddressRuleType { DROPDOWN_CITY, DROPDOWN_DISTRICT, DROPDOWN_DISTRICT_NEIGHBORHOOD }
