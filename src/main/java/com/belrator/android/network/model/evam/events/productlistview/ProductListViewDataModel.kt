/*
 * Gson-mapped payload for a product list view event, where each property is read from and written
 * to the JSON key given in its SerializedName annotation on the backing field.
 */
package com.belrator.android.network.model.evam.events.productlistview

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null, so Kotlin also generates a no-argument
 * constructor and callers can fill in fields after construction; with Gson's default settings,
 * fields left null are omitted from the JSON.
 */
data class ProductListViewDataModel(
    @field:SerializedName("eventName")
    var eventName: String? = null,
    @field:SerializedName("eventTime")
    var eventTime: String? = null,
    @field:SerializedName("customerId")
    var customerId: String? = null,
    @field:SerializedName("environmentId")
    var environmentId: String? = null,
    @field:SerializedName("culture")
    var culture: String? = null,
    @field:SerializedName("environmentType")
    var environmentType: String? = null,
    @field:SerializedName("referrer")
    var referrer: String? = null,
    @field:SerializedName("currencyType")
    var currencyType: String? = null,
)
