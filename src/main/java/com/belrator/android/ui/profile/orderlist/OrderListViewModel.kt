/*
 * Holds order list state: a running total count plus two order collections, a mutable ArrayList
 * and a read-only List.
 */
package com.belrator.android.ui.profile.orderlist

import androidx.lifecycle.u_2
import com.belrator.android.network.model.order.Order
import base.BaseViewModel2
import sk.OrderListRepository

class OrderListViewModel(val orderListRepository: OrderListRepository) : BaseViewModel2() {

    var totalCount = 0
    val orders = u_2<ArrayList<Order>>()
    val orderList = u_2<List<Order>>()
}
