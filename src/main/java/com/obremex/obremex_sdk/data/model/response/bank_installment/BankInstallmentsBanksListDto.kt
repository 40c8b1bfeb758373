/*
 * Carries the whole bank-installment reply: gateway details, the order amount in cents, and a list
 * of BankInstallment entries, each holding Plan items.
 */
package com.obremex.obremex_sdk.data.model.response.bank_installment

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a JSON key that is absent or null leaves it null; discounts is
 * typed List<Any?>, so its items keep their raw JSON shape.
 */
data class BankInstallmentsBanksListDto(
    @SerializedName("discounts")
    val discounts: List<Any?>?,
    @SerializedName("gateway")
    val gateway: String?,
    @SerializedName("has_discount")
    val hasDiscount: Boolean?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("bank_installments")
    val bankInstallments: List<BankInstallment?>?,
    @SerializedName("integration")
    val integration: Int?,
    @SerializedName("live")
    val live: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("order_amount_cents")
    val orderAmountCents: Int?,
    @SerializedName("type")
    val type: String?
)
