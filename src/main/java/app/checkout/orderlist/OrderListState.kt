/*
 * Holds the order list screen's paging, search, sort and filter inputs together with the loaded
 * list model and the redirect button data. It also exposes some of these fields again under other
 * names.
 */
package app.checkout.orderlist

import com.lcw.feature.checkout.presentation.model.orderlist.OrderListUiModel
import com.lcw.feature.checkout.presentation.model.orderlist.RedirectButtonMessageUiModel

data class OrderListState(
    val pageIndex: Int,
    val pageSize: Int,
    val searchFilter: String,
    val orderListType: Int,
    val sortFilterKey: String,
    val orderListUiModel: OrderListUiModel?,
    val redirectButtonMessage: RedirectButtonMessageUiModel?,
    val isEmptyOrderList: Boolean,
    val redirectButtonType: RedirectButtonType,
    val quickFilterListSelectionIndex: Int
) {
    /** The state under the names the order history view model reads it by. */
    val currentPageIndex: Int get() = pageIndex
    /**
     * Returns searchFilter unchanged, so the selected order id is whatever text was searched.
     */
    val selectedOrderId: String get() = searchFilter
    val selectedSortFilterKey: String get() = sortFilterKey
    /**
     * With no model loaded, this builds a new empty one on each read, with -1 as its third
     * argument, so readers need no null check.
     */
    val uiModel: OrderListUiModel
        get() = orderListUiModel ?: OrderListUiModel(emptyList(), emptyList(), -1, emptyList(), emptyList())
    val selectedDialogIndex: RedirectButtonType get() = redirectButtonType
}
