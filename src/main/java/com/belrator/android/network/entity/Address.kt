/*
 * Maps one customer address from JSON through Gson, keeping the nested city and county objects
 * next to their flat id and name fields, plus contact, tax and delivery details.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class without calling its constructor, so fields typed non-null, such as city,
 * can still hold null when the key is missing. Only id and the three tax fields are declared
 * nullable. selected has no SerializedName, so Gson reads it from a JSON key named selected.
 * selected and firstName are var, so they can be changed after parsing.
 */
data class Address(
    @SerializedName("id") val id: Int?,
    @SerializedName("address") val address: String,
    @SerializedName("addressDefinition") val addressDefinition: String,
    @SerializedName("addressDescription") val addressDescription: String,
    @SerializedName("addressType") val addressType: String,
    @SerializedName("city") val city: City,
    @SerializedName("cityId") val cityId: Int,
    @SerializedName("cityName") val cityName: String,
    @SerializedName("corporateAddress") val corporateAddress: Boolean,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("countryId") val countryId: Int,
    @SerializedName("county") val county: County,
    @SerializedName("countyId") val countyId: Int,
    @SerializedName("countyName") val countyName: String,
    @SerializedName("customerAddressId") val customerAddressId: Int,
    @SerializedName("customerId") val customerId: Int,
    @SerializedName("deliveryMethod") val deliveryMethod: String,
    @SerializedName("externalReferanceCode") val externalReferanceCode: String,
    @SerializedName("firstName") var firstName: String,
    @SerializedName("isDefaultBillingAddress") val isDefaultBillingAddress: Boolean,
    @SerializedName("isDefaultShippingAddress") val isDefaultShippingAddress: Boolean,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("mobilePhoneNumber") val mobilePhoneNumber: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("postalCode") val postalCode: String,
    @SerializedName("shouldSelectable") val shouldSelectable: Boolean,

    @SerializedName("taxOffice") val taxOffice: String?,
    @SerializedName("companyName") val companyName: String?,
    @SerializedName("taxNumber") val taxNumber: String?,

    var selected: Boolean,

    )
