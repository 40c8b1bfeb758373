package checkout.orderreturn.paymentoption

import java.util.ArrayList
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so absent JSON keys decode to null. The three plan
 * lists (refundPlanList, refundCreditCardList, refundPlanListDto) come as sections of plan entries.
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
    val refundPlanList: ArrayList<RefundPlanListDto>? = null,
    val refundCreditCardList: ArrayList<RefundPlanListDto>? = null,
    val isCustomerRefundMethodChoiceRequired: Boolean? = null,
    val refundCreditCardInfo: RefundCreditCardInfoDto? = null,
    val refundPlanListDto: ArrayList<RefundPlanListDto>? = null,
)
