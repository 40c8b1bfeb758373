package checkout.orderreturn.paymentoption

import java.util.ArrayList
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so absent JSON keys decode to null. Plan entries
 * can arrive flat in refundPlanList or grouped in refundPlanListDto sections.
 */
@Serializable
data class RefundOptionDto(
    val totalStr: String? = null,
    val returnShippingPriceStr: String? = null,
    val subTotalStr: String? = null,
    val returnAmountStr: String? = null,
    val returnAdditionalFeePriceStr: String? = null,
    val shippingRefundStr: String? = null,
    val returnDifferenceStr: String? = null,
    val returnMessageList: String? = null,
    val briroDexUrl: String? = null,
    val briroDexInfo: String? = null,
    val refundMethodDescription: String? = null,
    val refundPlanList: ArrayList<RefundPlanListModelDto>? = null,
    val refundCreditCardList: ArrayList<RefundCreditCardInfoDto>? = null,
    val isCustomerRefundMethodChoiceRequired: Boolean? = null,
    val refundCreditCardInfo: RefundCreditCardInfoDto? = null,
    val refundPlanListDto: ArrayList<RefundPlanListDto>? = null,
)
