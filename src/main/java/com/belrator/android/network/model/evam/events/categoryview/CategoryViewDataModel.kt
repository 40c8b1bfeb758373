/*
 * Carries a category-view event record that Gson maps to and from JSON under the key named in each
 * field's annotation.
 */
package com.belrator.android.network.model.evam.events.categoryview

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so the class can be built with no arguments; categoryIdList is one
 * String, so Gson writes it as a JSON string, not an array.
 */
data class CategoryViewDataModel(
    @SerializedName("eventName")
    var eventName: String? = null,

    @SerializedName("eventTime")
    var eventTime: String? = null,

    @SerializedName("customerId")
    var customerId: String? = null,

    @SerializedName("environmentId")
    var environmentId: String? = null,

    @SerializedName("environmentType")
    var environmentType: String? = null,

    @SerializedName("culture")
    var culture: String? = null,

    @SerializedName("categoryIdList")
    var categoryIdList: String? = null,

    @SerializedName("referrer")
    var referrer: String? = null
)
