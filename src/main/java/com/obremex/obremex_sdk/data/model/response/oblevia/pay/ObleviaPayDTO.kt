/*
 * Describes the top-level payment response that Gson fills from JSON, reading the nested "data"
 * object into Data and the translated_messages object into TranslatedMessages. Every field is
 * nullable and defaults to null, so absent keys stay null rather than failing the parse, and
 * callers must null-check each value before use.
 */
package com.obremex.obremex_sdk.data.model.response.oblevia.pay

import com.google.gson.annotations.SerializedName

/**
 * Keys containing a dot, such as "source_data.pan" or "data.message", match only a top-level JSON
 * key spelled with that dot; Gson does not look inside a nested source_data or data object for
 * them, so dataMessage is filled apart from data.message. Flags such as success or pending are
 * Strings, so a JSON true arrives as the text "true". Amounts such as amountCents are Int, so a
 * value above 2147483647 or with a fraction makes parsing fail. discountDetails elements arrive as
 * maps, lists, Doubles, Strings or Booleans.
 */
data class ObleviaPayDTO(

	@field:SerializedName("txn_response_code")
	val txnResponseCode: Int? = null,

	@field:SerializedName("integration_id")
	val integrationId: Int? = null,

	@field:SerializedName("data")
	val data: Data? = null,

	@field:SerializedName("amount_cents")
	val amountCents: Int? = null,

	@field:SerializedName("merchant_staff_tag")
	val merchantStaffTag: String? = null,

	@field:SerializedName("pending")
	val pending: String? = null,

	@field:SerializedName("discount_details")
	val discountDetails: List<Any>? = null,

	@field:SerializedName("is_auth")
	val isAuth: String? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null,

	@field:SerializedName("is_3d_secure")
	val is3dSecure: String? = null,

	@field:SerializedName("source_data.sub_type")
	val sourceDataSubType: String? = null,

	@field:SerializedName("reference")
	val reference: String? = null,

	@field:SerializedName("is_standalone_payment")
	val isStandalonePayment: String? = null,

	@field:SerializedName("is_void")
	val isVoid: String? = null,

	@field:SerializedName("updated_at")
	val updatedAt: String? = null,

	@field:SerializedName("translated_messages")
	val translatedMessages: TranslatedMessages? = null,

	@field:SerializedName("captured_amount")
	val capturedAmount: Int? = null,

	@field:SerializedName("currency")
	val currency: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("is_refund")
	val isRefund: String? = null,

	@field:SerializedName("terminal_id")
	val terminalId: String? = null,

	@field:SerializedName("order")
	val order: Int? = null,

	@field:SerializedName("owner")
	val owner: Int? = null,

	@field:SerializedName("data.message")
	val dataMessage: String? = null,

	@field:SerializedName("merchant_order_id")
	val merchantOrderId: String? = null,

	@field:SerializedName("error_occured")
	val errorOccured: String? = null,

	@field:SerializedName("bill_balanced")
	val billBalanced: String? = null,

	@field:SerializedName("parent_transaction")
	val parentTransaction: String? = null,

	@field:SerializedName("source_data.pan")
	val sourceDataPan: String? = null,

	@field:SerializedName("is_settled")
	val isSettled: String? = null,

	@field:SerializedName("is_bill")
	val isBill: String? = null,

	@field:SerializedName("source_data.type")
	val sourceDataType: String? = null,

	@field:SerializedName("has_parent_transaction")
	val hasParentTransaction: String? = null,

	@field:SerializedName("acq_response_code")
	val acqResponseCode: String? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("is_capture")
	val isCapture: String? = null,

	@field:SerializedName("merchant_commission")
	val merchantCommission: Int? = null,

	@field:SerializedName("is_refunded")
	val isRefunded: String? = null,

	@field:SerializedName("success")
	val success: String? = null,

	@field:SerializedName("profile_id")
	val profileId: Int? = null,

	@field:SerializedName("installment")
	val installment: String? = null,

	@field:SerializedName("is_voided")
	val isVoided: String? = null,

	@field:SerializedName("refunded_amount_cents")
	val refundedAmountCents: Int? = null
)
