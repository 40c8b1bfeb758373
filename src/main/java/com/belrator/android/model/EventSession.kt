/*
 * Records a session's id with its start and end Date values, serialized by Gson under the listed
 * keys.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * How the two Date fields look in JSON depends on the date settings of the Gson instance used.
 */
data class EventSession(@SerializedName("Session_id") var Session_id: Int?,
                        @SerializedName("Session_start_date") var Session_start_date: Date?,
                        @SerializedName("Session_end_date") var Session_end_date: Date?): Serializable{}
