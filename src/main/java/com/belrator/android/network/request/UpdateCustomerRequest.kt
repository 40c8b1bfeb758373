/*
 * Carries the fields of a customer profile update, each nullable and written under the JSON key
 * named in its @SerializedName annotation.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * The three alert flags have Kotlin names that differ from their JSON keys, so renaming those
 * properties leaves the wire format unchanged.
 */
class UpdateCustomerRequest(
    @SerializedName("birthDate")
    val birthDate: String?,
    @SerializedName("cityId")
    val cityId: Int?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("customerEmail")
    val customerEmail: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("alertMeWithEMail")
    val emailInfo: Boolean?,
    @SerializedName("alertMeWithSms")
    val smsInfo: Boolean?,
    @SerializedName("alertMeWithCall")
    val callInfo: Boolean?,
    @SerializedName("logDate")
    val logDate: String?,
    @SerializedName("languageId")
    val languageId: Int?,
)
