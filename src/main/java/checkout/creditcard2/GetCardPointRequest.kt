package checkout.creditcard2

import kotlinx.serialization.Serializable

/**
 * All properties have defaults, so an empty JSON object decodes, with coupons as an empty list.
 */
@Serializable
data class GetCardPointRequest(
    val cardPoint: AmountInfoDto? = null,
    val isMasterpass: Boolean? = null,
    val listAccountName: String? = null,
    val masterPassCardNumber: String? = null,
    val msisdn: String? = null,
    val coupons: List<String?> = emptyList()
) {
    companion object
}
