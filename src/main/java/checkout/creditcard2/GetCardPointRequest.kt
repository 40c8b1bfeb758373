/*
 * Request for card points that also carries MasterPass details and coupons. Every field has a
 * default, and cardPoint uses the serial key cardInfo.
 */
package checkout.creditcard2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetCardPointRequest(
    @SerialName("cardInfo")
    val cardPoint: CardPoint? = null,
    val isMasterpass: Boolean? = null,
    val listAccountName: String? = null,
    val masterPassCardNumber: String? = null,
    val msisdn: String? = null,
    val coupons: List<String?> = emptyList()
) {
    companion object
}
