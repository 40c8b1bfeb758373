/*
 * Parcelable response of the Valu tenure inquiry, holding a list of Tenure options that may be
 * null.
 */
package com.obremex.obremex_sdk.data.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ValuTenuresInquiryResponse(
    @SerializedName("tenure_list")
    val tenureList: List<Tenure>?
) : Parcelable
