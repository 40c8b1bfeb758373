/*
 * Request body holding one optional authCode, which is null unless the caller passes one.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class ConfirmEmailRequest(

        @SerializedName("authCode")
        val authCode:String? = null


)
