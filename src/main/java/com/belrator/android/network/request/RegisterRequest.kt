/*
 * Holds the immutable registration body that Gson turns into JSON.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * Kotlin names differ from JSON keys in two places: phone is sent as phoneNumber, and
 * alertMeWithEmail as alertMeWithEMail. Only logDate and languageId may be null.
 */
class RegisterRequest(@SerializedName("email") val email: String,
                      @SerializedName("password") val password: String,
                      @SerializedName("phoneNumber") val phone: String,
                      @SerializedName("activationCode") val activationCode: String,
                      @SerializedName("alertMeWithEMail") val alertMeWithEmail: Boolean,
                      @SerializedName("alertMeWithSms") val alertMeWithSms: Boolean,
                      @SerializedName("alertMeWithCall") val alertMeWithCall: Boolean,
                      @SerializedName("contract") val contract: Boolean,
                      @SerializedName("logDate") val logDate: String?,
                      @SerializedName("languageId") val languageId: Int?)
