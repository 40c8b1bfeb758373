package app.action

import android.net.Uri
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.OrderDetailItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.OrderReturnMessagesUiModel
import com.lcw.feature.component.selection.model.SelectionListUiModel as FilterItem

/**
 * The order return screen's state. The view model supplies the fields before selectedUri's
 * neighbours; the order and reason-sort fields default to empty.
 */
data class OrderReturnUiState(
    val orderLineItemMessagesUiModel: OrderReturnMessagesUiModel,
    val orderDetailItemList: List<OrderDetailItemUiModel>,
    val totalPrice: Long,
    val reasonList: List<FilterItem>,
    val sortTitle: String,
    val selectPosition: Int,
    val reasonDescription: String,
    val selectedUri: Uri,
    val orderReturnProgress: OrderReturnProgress,
    val stickerImageUrl: String,
    val orderId: Long = 0L,
    val returnReasonSortList: List<FilterItem> = emptyList(),
    val reasonSortFilterKey: String = "",
    val orderItemId: String = "",
    val nextStep: String = "",
) {
    /** The messages, under their shorter name. */
    val messages: OrderReturnMessagesUiModel get() = orderLineItemMessagesUiModel
}
