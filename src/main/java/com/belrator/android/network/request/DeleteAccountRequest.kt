/*
 * Carries an email and password, both nullable, under identical JSON names via Gson.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class DeleteAccountRequest(
    @SerializedName("email")
    val email: String?,
    @SerializedName("password")
    val password: String?,
)
