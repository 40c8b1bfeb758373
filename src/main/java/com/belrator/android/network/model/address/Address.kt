/*
 * Holds one address record whose properties are filled from JSON by Gson through the serialized
 * names, some of which differ from the Kotlin names (the district fields become the neighborhood
 * properties). It extends BaseObservable so that data-bound views are told when a selection flag
 * changes, and it is Serializable for Java serialization. It also joins the estimated start and
 * end dates into one display string.
 */
package com.belrator.android.network.model.address

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Being a data class, equals, hashCode, copy and toString use only these constructor properties,
 * so the body flags below are ignored by them. Several constructor properties are var, so changing
 * one while the object is a key in a hash-based collection changes its hash.
 */
data class Address(
    @SerializedName("address") val address: String?,
    @SerializedName("addressDefinition") val addressDefinition: String?,
    @SerializedName("addressDescription") val addressDescription: String?,
    @SerializedName("addressType") val addressType: String?,
    @SerializedName("city") val city: City?,
    @SerializedName("cityId") val cityId: Int?,
    @SerializedName("cityName") val cityName: String?,
    @SerializedName("companyName") val companyName: String?,
    @SerializedName("corporateAddress") val corporateAddress: Boolean?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("countryId") val countryId: Int?,
    @SerializedName("deliveryMethodId") val deliveryMethodId: Int?,
    @SerializedName("county") val county: County?,
    @SerializedName("countyId") val countyId: Int?,
    @SerializedName("countyName") val countyName: String?,
    @SerializedName("isValidName") var isValidName: Boolean?,
    @SerializedName("district") val neighborhood: Neighborhood?,
    @SerializedName("districtId") val neighborhoodId: Int?,
    @SerializedName("districtName") val neighborhoodName: String?,
    @SerializedName("customerAddressId") val customerAddressId: Int?,
    @SerializedName("customerId") val customerId: Int?,
    @SerializedName("deliveryMethod") val deliveryMethod: String?,
    @SerializedName("externalReferanceCode") val externalReferanceCode: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("identityNumber") val identityNumber: String?,
    @SerializedName("isDefaultBillingAddress") val isDefaultBillingAddress: Boolean?,
    @SerializedName("isDefaultShippingAddress") val isDefaultShippingAddress: Boolean?,
    @SerializedName("isDefaultShippingAddressSelected") val isDefaultShippingAddressSelected: Boolean?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("mobilePhoneNumber") val mobilePhoneNumber: String?,
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("postalCode") val postalCode: String?,
    @SerializedName("shouldSelectable") val shouldSelectable: Boolean?,
    @SerializedName("taxNumber") val taxNumber: String?,
    @SerializedName("taxOffice") val taxOffice: String?,

    @SerializedName("streetName") var streetName: String? = "",
    @SerializedName("house") var house: String? = "",
    @SerializedName("flat") var flat: String? = "",
    @SerializedName("phoneNumberWithoutAreaCode") var phoneNumberWithoutAreaCode: String? = "",

    @SerializedName("estimatedStartDate") var estimatedStartDate: String? = "",
    @SerializedName("estimatedEndDate") var estimatedEndDate: String? = "",

    @SerializedName("storeIsVisible") var storeIsVisible: Boolean,

    @SerializedName("newAddressDescription") var newAddressDescription: String = ""
) : BaseObservable(),
    Serializable {

    // All selection flags notify the same generated binding id
    var billingSelected: Boolean = false
        set(value) {
            // The field is set before notifying so that observers reading the getter see the new
            // value.
            field = value
            notifyPropertyChanged(163)
        }

    // It has the same notify pattern as billingSelected, so a binding on that id cannot tell which
    // flag changed.
    var selected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(163)
        }

    // Changing this flag also triggers a refresh of every binding observing id 163.
    var isOrderDetail: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(163)
        }

    // This returns true when either date is missing; a range needs both ends.
    private fun isEstimatedDateEmpty(): Boolean{
        // For example, start "Mon" with end null or "" gives true.
        return( estimatedEndDate.isNullOrEmpty() || estimatedStartDate.isNullOrEmpty())
    }

    // The method name begins with set, yet it only builds and returns text and changes no state.
    fun setEstimatedDateFullText(): String{
        // With start "Mon" and end "Tue" the result is "Mon-Tue". If either date is missing, the
        // result is a single space, not an empty string.
        return if (!isEstimatedDateEmpty()) {
            "$estimatedStartDate" + "-" + "$estimatedEndDate"
        } else {
            " "
        }
    }

}
