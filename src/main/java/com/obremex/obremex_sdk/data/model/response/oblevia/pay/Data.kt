/*
 * Holds the nested "data" object of a payment response as Gson reads it; each field is nullable
 * with a null default, so keys absent from the JSON stay null.
 */
package com.obremex.obremex_sdk.data.model.response.oblevia.pay

import com.google.gson.annotations.SerializedName

/**
 * An Int field given a fractional JSON value such as 1.5 makes parsing fail; downPayment accepts
 * any JSON shape, and a number there arrives as a Double.
 */
data class Data(

	@field:SerializedName("gateway_integration_pk")
	val gatewayIntegrationPk: Int? = null,

	@field:SerializedName("txn_response_code")
	val txnResponseCode: Int? = null,

	@field:SerializedName("amount")
	val amount: Int? = null,

	@field:SerializedName("klass")
	val klass: String? = null,

	@field:SerializedName("total_fees")
	val totalFees: Double? = null,

	@field:SerializedName("currency")
	val currency: String? = null,

	@field:SerializedName("phone_number")
	val phoneNumber: String? = null,

	@field:SerializedName("translated_message")
	val translatedMessage: TranslatedMessage? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("oblevia_create_loan")
	val obleviaCreateLoan: String? = null,

	@field:SerializedName("down_payment")
	val downPayment: Any? = null,

	@field:SerializedName("oblevia_txn_id")
	val obleviaTxnId: Int? = null
)
