/*
 * Gson body for pre-registration where phoneNumber is non-null and always required, while email
 * and logDate may be null.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

class PreRegisterRequest(
    @SerializedName("email") val email: String?,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("logDate") val logDate: String?
)
