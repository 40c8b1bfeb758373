/*
 * Holds one refund plan entry within a section: display texts, an amount string, a card number, a
 * color code, a numeric method and a selectable flag, each null when absent.
 */
package checkout.orderreturn.paymentoption

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the serial name is set explicitly, moving or renaming this class leaves its descriptor
 * name unchanged.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.retunpaymentoption.RefundPlanListModelDto")
data class RefundPlanListModelDto(
    val refundPlanMethod: Int? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val summarySubTitle: String? = null,
    val summaryTitle: String? = null,
    val icon: String? = null,
    val creditCardNumber: String? = null,
    val amountStr: String? = null,
    val refundPlanStatusDescription: String? = null,
    val refundDateDescription: String? = null,
    val refundMessage: String? = null,
    val colorHexCode: String? = null,
    val isSelectable: Boolean? = null,
    val installmentDescription: String? = null,
)
