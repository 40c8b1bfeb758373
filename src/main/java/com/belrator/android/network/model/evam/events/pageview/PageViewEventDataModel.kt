/*
 * Carries a page-view event record for Gson, with each field bound to the JSON key in its
 * annotation.
 */
package com.belrator.android.network.model.evam.events.pageview

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var defaulting to null, so an instance can be filled in step by step
 * and absent JSON keys stay null.
 */
data class PageViewEventDataModel(
    @SerializedName("eventName")
    var eventName: String? = null,

    @SerializedName("eventTime")
    var eventTime: String? = null,

    @SerializedName("customerId")
    var customerId: String? = null,

    @SerializedName("culture")
    var culture: String? = null,

    @SerializedName("environmentId")
    var environmentId: String? = null,

    @SerializedName("environmentType")
    var environmentType: String? = null,

    @SerializedName("pageType")
    var pageType: String? = null,

    @SerializedName("referrer")
    var referrer: String? = null
)
