/*
 * Carries a shopper profile hash and option id as required JSON strings; also Java-Serializable.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DsVelneRioRequest(
        @SerializedName("shopperProfileHash") val shopperProfileHash: String,
        @SerializedName("optionId") val optionId: String) : Serializable
