/*
 * Holds a customer record that Gson fills from JSON, matching each property to the exact key in
 * its SerializedName annotation. Every property is nullable, so a key missing from the response
 * leaves its property null rather than failing the parse. The class is Serializable, so it can be
 * written with Java serialization; this only succeeds if every nested InterestedCampaignChoice and
 * every element of interestedCategories is serializable too.
 */
package com.belrator.android.network.model.login

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.profil.InterestedCampaignChoice
import java.io.Serializable

/**
 * Gson matches keys case-sensitively, so "IsEmailConfirmed" and "isEmailConfirmed" fill two
 * separate properties. Because interestedCategories is typed List<Any?>, Gson fills it with
 * generic JSON values such as maps, strings and doubles.
 */
data class Customer(
    @SerializedName("cityId") val cityId: Int?,
    @SerializedName("createTime") val createTime: String?,
    @SerializedName("customerId") val customerId: Long?,
    @SerializedName("customerType") val customerType: String?,
    @SerializedName("dateOfBirth") val dateOfBirth: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("genderId") val genderId: String?,
    @SerializedName("hasValidatedPhoneNumber") var hasValidatedPhoneNumber: Boolean?,
    @SerializedName("interestedCampaignChoices") val interestedCampaignChoices: List<InterestedCampaignChoice>?,
    @SerializedName("interestedCategories") val interestedCategories: List<Any?>?,
    @SerializedName("lastLoginDate") val lastLoginDate: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("masterpassPhoneNumber") val masterpassPhoneNumber: String?,
    @SerializedName("phoneAreaCode") val phoneAreaCode: String?,
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("phoneValidateCountyId") val phoneValidateCountyId: Int?,
    @SerializedName("regionId") val regionId: Int?,
    @SerializedName("languageId") val languageId: Int?,
    @SerializedName("status") val status: String?,
    @SerializedName("userName") val userName: String?,
    @SerializedName("IsEmailConfirmed") var isEmailConfirmed: Boolean?,
    @SerializedName("emailValidationMessage") var emailValidationMessage: String?,
    @SerializedName("emailConfirmationMessage") var emailConfirmationMessage: String?,
    @SerializedName("areaCode") var areaCode: String?,
    @SerializedName("phoneNumberWithoutAreaCode") var phoneNumberWithoutAreaCode: String?,
    @SerializedName("isConfirmationEmailSent") var  isConfirmationEmailSent:Boolean? = null,
    @SerializedName("isEmailConfirmed") var  isMailConfirmed:Boolean? = null,

    ) : Serializable
