package com.lcw.feature.checkout.domain.model.orderlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * totalOrderCount is stored separately and need not equal orderList.size. The popup model may be
 * null.
 */
@Parcelize
data class OrderList(
    val orderList: List<Order>,
    val totalOrderCount: Int,
    val timeFilterList: List<TimeFilterUiModel>,
    val quickFilterList: List<QuickFilter>,
    val consolidatedMessageList: String,
    val orderHistoryPopupModel: OrderHistoryPopupUiModel?
) : Parcelable {
    /** The lists, the count and the popup under the names the order history view model reads them by. */
    val orders: List<Order> get() = orderList
    val quickFilters: List<QuickFilter> get() = quickFilterList
    val timeFilters: List<TimeFilterUiModel> get() = timeFilterList
    val totalCount: Int get() = totalOrderCount
    val orderHistoryPopup: OrderHistoryPopupUiModel? get() = orderHistoryPopupModel
}
