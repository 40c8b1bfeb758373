/*
 * Event carrying the order whose details were requested from the list.
 */
package app.checkout.orderlist

import com.lcw.feature.checkout.presentation.model.orderlist.OrderUiModel

data class OnOrderDetailClicked(
    val order: OrderUiModel
) : OrderListEvent
