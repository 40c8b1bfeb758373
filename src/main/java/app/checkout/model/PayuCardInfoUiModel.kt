/*
 * Immutable holder for card details, an installment count and order text fields.
 */
package app.checkout.model

/**
 * Every parameter has a default (empty strings, zero installments, isThreeDRequired true), so it
 * can be built with no arguments.
 */
data class PayuCardInfoUiModel(
    val cvv: String = "",
    val cardNumber: String = "",
    val expirationDate: String = "",
    val holderName: String = "",
    val numberOfInstallments: Int = 0,
    val agreementInfo: String = "",
    val orderSummaryInfo: String = "",
    val orderNumber: String = "",
    val isThreeDRequired: Boolean = true,
)
