/*
 * Describes the JSON body of a register event, with each Kotlin property tied to its key through
 * Gson's SerializedName; every property is nullable and defaults to null.
 */
package com.belrator.android.network.model.evam.events.register

import com.google.gson.annotations.SerializedName

/**
 * The registerDate property is mapped to the "culture" key, not to a key matching its own name.
 */
data class RegisterEventDataModel(
    @SerializedName("eventName")
    var eventName: String? = null,

    @SerializedName("eventTime")
    var eventTime: String? = null,

    @SerializedName("culture")
    var registerDate: String? = null,

    @SerializedName("customerId")
    var customerId: String? = null,

    @SerializedName("environmentId")
    var environmentId: String? = null,

    @SerializedName("environmentType")
    var environmentType: String? = null,
)
