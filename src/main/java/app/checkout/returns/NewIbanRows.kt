package app.checkout.returns

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

/**
 * A row of the new IBAN form as its view model keeps it: the rule's type and entry kind, the rule
 * it depends on, its placeholder, the picked entry with the choices, and the typed value with the
 * format and country code the picked bank gives it.
 */
data class BankAccount(
    val id: String = "",
    val type: Int = 0,
    val parentId: Int = -1,
    val entryType: Int = 0,
    val placeHolder: String = "",
    val addressId: Long = -1L,
    val selected: LocationEntityUiModel? = null,
    val selections: List<LocationEntityUiModel> = emptyList(),
    val countryCode: String = "",
    val format: String = "",
    val value: String = "",
)

/** A country the new IBAN form can be filled for, while geo-blocking limits the countries. */
data class GeoCountryItem(val id: Long, val name: String)
