/*
 * MasterPass payment details named for Gson: card type, creditCartNumber, 3-D Secure and new-card
 * flags, name on card, nickname, installment count, token and oid.
 */
package com.belrator.android.network.request.ordercreation.masterpass

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers set only what they have; by default Gson leaves null
 * fields out when writing JSON.
 */
data class MasterPassPaymentInfo (
	@SerializedName("creditCardTypeId")
	val creditCardTypeId: Int? = null,
	@SerializedName("creditCartNumber")
	val creditCartNumber: String? = null,
	@SerializedName("is3DSecure")
	val is3DSecure: Boolean? = null,
	@SerializedName("isNewCard")
	val isNewCard: Boolean? = null,
	@SerializedName("nameOnCard")
	val nameOnCard: String? = null,
	@SerializedName("nickName")
	val nickName: String? = null,
	@SerializedName("numberOfInstallments")
	val numberOfInstallments: Int? = null,
	@SerializedName("token")
	val token: String? = null,
	@SerializedName("oid")
	val oid: String? = null
)
