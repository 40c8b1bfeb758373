/*
 * Mutable, Serializable pairing of a date and a step count, either of which may be null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

class StepAndDateEntity(
    @SerializedName("date")
    var date: Date?,

    @SerializedName("steps")
    var steps: Int?
):Serializable
