/*
 * Groups a nation's phone and national-id regex strings with its citizenship id and display text.
 */
package app.checkout.returnpayment

data class NationDetailUiModel(
    val phoneRegex: String,
    val nationalIdRegex: String,
    val citizenShipId: Long,
    val placeHolderText: String,
    val nextStep: String
)
