/*
 * Carries a date in two forms, a string and a java.util.Date, each nullable and var.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * @property DateStr as String nullable
 *
 */
data class GetDateEntity
constructor(@SerializedName("DateStr") var DateStr: String?,@SerializedName("Date") var Date: Date?) : BaseEntity()
