/*
 * Holds one titled section of refund plan entries; every key missing from the JSON decodes to
 * null.
 */
package checkout.orderreturn.paymentoption

import java.util.ArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name, not this package path, is the descriptor's name.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.retunpaymentoption.RefundPlanListDto")
data class RefundPlanListDto(
    val sectionTitle: String? = null,
    val sectionType: String? = null,
    val items: ArrayList<RefundPlanListModelDto>? = null
)
