/*
 * Card point balance as a number and as text, a presence flag and info messages, read through
 * Gson.
 */
package com.belrator.android.network.request.ordercreation.card

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable, so it fits where Java serialization is needed.
 */
data class CardPointInfo (
		@SerializedName("balance")
	val balance: Double?,
		@SerializedName("balanceStr")
	val balanceStr: String?,
		@SerializedName("hasCardPoint")
	val hasCardPoint: Boolean?,
		@SerializedName("infoMessages")
	val infoMessages: List<String>?
): Serializable
