package app.action

import android.net.Uri
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.OrderDetailItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.OrderReturnMessagesUiModel
import com.lcw.feature.component.selection.model.SelectionListUiModel as FilterItem

/**
 * No defaults: every field, selectedUri and messages included, must be supplied.
 */
data class OrderReturnUiState(
    val messages: OrderReturnMessagesUiModel,
    val orderDetailItemList: List<OrderDetailItemUiModel>,
    val orderId: Long,
    val returnReasonSortList: List<FilterItem>,
    val reasonSortFilterKey: String,
    val selectPosition: Int,
    val orderItemId: String,
    val selectedUri: Uri,
    val orderReturnProgress: OrderReturnProgress,
    val nextStep: String,
)
