/*
 * Keeps refund list state: a nullable refreshing flag, a page counter starting at 0, and the
 * loaded returns.
 */
package com.belrator.android.ui.profile.orderrefundlist

import androidx.lifecycle.u_2
import com.belrator.android.network.model.order.OrderReturn
import base.BaseViewModel2
import uk.OrderRefundListRepository

class OrderRefundListViewModel(val orderRefundListRepository: OrderRefundListRepository) : BaseViewModel2() {
    var isRefreshing: Boolean? = false
    var currentPage = 0
    val refundList = u_2<ArrayList<OrderReturn>>()
}
