/*
 * Gson-mapped holder for server-supplied text values and one flag, each field bound by
 * @SerializedName to a JSON key of the same name. Every property is nullable, so a key absent from
 * the JSON leaves that field null and readers must handle null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * isNewFastDelivery is a nullable Boolean, so it has three states: true, false, or null when the
 * key is missing, and null must not be treated as false without checking.
 */
data class Strings(
        @SerializedName("deliveryTimeWarningMessage")
        val deliveryTimeWarningMessage: String?,
        @SerializedName("first")
        val first: String?,
        @SerializedName("second")
        val second: String?,
        @SerializedName("shopFromStorePaymentInfoText")
        val shopFromStorePaymentInfoText: String?,
        @SerializedName("comeAndGetNowInfo")
        val comeAndGetNowInfo: String?,
        @SerializedName("comeAndGetNowText")
        val comeAndGetNowText: String?,
        @SerializedName("deliveryString")
        val deliveryString: String?,
        @SerializedName("introUrl")
        val introUrl: String?,
        @SerializedName("titleText")
        val titleText: String?,
        @SerializedName("titleColoredText")
        val titleColoredText: String?,
        @SerializedName("locations")
        val locations: String?,
        @SerializedName("locationTimes")
        val locationTimes: String?,
        @SerializedName("isNewFastDelivery")
        val isNewFastDelivery: Boolean?,
        @SerializedName("titleHeadText")
        val titleHeadText: String?,
        @SerializedName("termsOfService")
        val termsOfService: String?
    )
