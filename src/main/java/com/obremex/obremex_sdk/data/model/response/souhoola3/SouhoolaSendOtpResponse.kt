/*
 * Holds only the message field of a send-OTP answer, as Gson reads it.
 */
package com.obremex.obremex_sdk.data.model.response.souhoola3

import com.google.gson.annotations.SerializedName

data class SouhoolaSendOtpResponse(@SerializedName("message") private var message: String)
