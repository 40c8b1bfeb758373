/*
 * Holds the data of an app-background event for Gson serialization: event name and time, customer,
 * environment and culture. All six fields are nullable vars defaulting to null, which Gson omits
 * by default.
 */
package com.belrator.android.network.model.evam.events.appstatus

import com.google.gson.annotations.SerializedName

data class AppBackgroundEventDataModel(
    @SerializedName("eventName")
    var eventName: String? = null,
    @SerializedName("eventTime")
    var eventTime: String? = null,
    @SerializedName("environmentType")
    var environmentType: String? = null,
    @SerializedName("customerId")
    var customerId: String? = null,
    @SerializedName("environmentId")
    var environmentId: String? = null,
    @SerializedName("culture")
    var culture: String? = null
)
