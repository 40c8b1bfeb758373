/*
 * Holds nullable flags for the registration page: phone area, SMS, phone and email permissions,
 * and notification language.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Each flag is null when its key is missing, so callers must pick a default.
 */
data class RegisterPage(
        @SerializedName("phoneArea") val phoneArea : Boolean?,
        @SerializedName("smsPermission") val smsPermission : Boolean?,
        @SerializedName("phonePermission") val phonePermission : Boolean?,
        @SerializedName("emailPermission") val emailPermission : Boolean?,
        @SerializedName("notificationLanguage") val notificationLanguage : Boolean?
)
