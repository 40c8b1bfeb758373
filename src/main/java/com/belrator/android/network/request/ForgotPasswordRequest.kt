/*
 * Holds the non-null email sent under JSON key "email".
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

class ForgotPasswordRequest constructor(
        @SerializedName("email") val email: String
)
