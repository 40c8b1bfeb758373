package returndetail

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.OrderDetailItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.OrderReturnMessagesUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.ReturnReasonUiModel

/** An order's return page: its messages, the items that can be returned, the reasons, the next step. */
data class OrderReturnDetailUiModel(
    val returnMessages: OrderReturnMessagesUiModel,
    val orderItems: List<OrderDetailItemUiModel>,
    val orderId: Long,
    val returnReasons: List<ReturnReasonUiModel>,
    val nextStep: String,
)
