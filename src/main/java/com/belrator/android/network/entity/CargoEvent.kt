/*
 * Holds one shipment tracking event as Gson reads it from JSON, with each property bound to the
 * key named in its SerializedName annotation. Java Serializable lets it be written as a byte
 * stream, together with the CargoEvents list that contains it.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigInteger

/**
 * Every property is nullable and defaults to null, so a JSON object that lacks a key leaves that
 * property null. shippingListId is a BigInteger, so ids beyond the Long range are kept exactly.
 */
data class CargoEvent(
    @SerializedName("sort")
    val sort: Int? = null,

    @SerializedName("shippingCompanyId")
    val shippingCompanyId: Int? = null,

    @SerializedName("uiKey")
    val uiKey: String? = null,

    @SerializedName("shippingCompanyName")
    val shippingCompanyName: String? = null,

    @SerializedName("shippingListId")
    val shippingListId: BigInteger? = null,

    @SerializedName("shippingListNo")
    val shippingListNo: String? = null,

    @SerializedName("shippingCompanyStatusTypeId")
    val shippingCompanyStatusTypeId: Int? = null,

    @SerializedName("backofficeKey")
    val backofficeKey: String? = null,

    @SerializedName("lastSort")
    val lastSort: Int? = null,

    @SerializedName("createdDate")
    val createdDate: String? = null,

    @SerializedName("trackingCode")
    val trackingCode: String? = null,

    @SerializedName("logoUrl")
    val logoUrl: String? = null,

    @SerializedName("trackingUrl")
    val trackingUrl: String? = null,

    @SerializedName("negativeStatus")
    val negativeStatus: Boolean? = null,

    @SerializedName("processStatus")
    val processStatus: String? = null
) : Serializable
