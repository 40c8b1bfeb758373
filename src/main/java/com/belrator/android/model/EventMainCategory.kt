/*
 * Describes one top-level category as Gson-mapped JSON that can also be Java-serialized.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All three properties are nullable, and location is an Int.
 */
data class EventMainCategory(

    @SerializedName("main_category_id")
    var main_category_id: Int?,
    @SerializedName("main_category_name")
    var main_category_name: String?,
    @SerializedName("location")
    var location: Int?,
): Serializable
