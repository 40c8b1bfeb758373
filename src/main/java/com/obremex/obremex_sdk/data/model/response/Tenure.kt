/*
 * One Valu tenure option, made Parcelable through kotlinx.parcelize so it can be passed in a
 * Bundle or Intent.
 */
package com.obremex.obremex_sdk.data.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Only emi and tenorMonth can be read from outside, and all four values may be null.
 */
@Parcelize
data class Tenure(
    @SerializedName("adminFees")
    private val adminFees: Double?,
    @SerializedName("downPayment")
    private val downPayment: Double?,
    @SerializedName("emi")
    val emi: Double?,
    @SerializedName("tenorMonth")
    val tenorMonth: Int?
) : Parcelable
