/*
 * Card number plus expiry month and year, named for Gson's JSON mapping.
 */
package com.belrator.android.network.request.ordercreation.card

import com.google.gson.annotations.SerializedName

/**
 * All three fields are nullable, so a missing JSON key stays null.
 */
data class CardPoint (
		@SerializedName("creditCardNumber")
	val creditCardNumber: String?,
		@SerializedName("expirationMonth")
	val expirationMonth: Int?,
		@SerializedName("expirationYear")
	val expirationYear: Int?
)
