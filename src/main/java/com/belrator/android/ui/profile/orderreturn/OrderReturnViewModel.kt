/*
 * Fetches the return selection for an order identified by its email, order number and pno.
 * returnOrderWithoutLogin builds the request, runs the API call in the view model's coroutine
 * scope and publishes the response body to returnSelection.
 */
package com.belrator.android.ui.profile.orderreturn

import androidx.lifecycle.u_2
import androidx.lifecycle.viewModelScope
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.OrderReturnSelectionEntity
import com.belrator.android.network.request.OrderRequest
import base.BaseViewModel2
import kotlinx.coroutines.launch
import wk.OrderReturnApiCall
import wk.OrderReturnRepository

class OrderReturnViewModel(
    val orderReturnRepository: OrderReturnRepository
) : BaseViewModel2() {

    val returnSelection = u_2<OrderReturnSelectionEntity>()

    fun returnOrderWithoutLogin(orderEmail: String?, orderNumber: String?, pno: Int?) {
        viewModelScope.launch {
            val request = OrderRequest(
                OrderEmail = orderEmail,
                OrderNumber = orderNumber,
                pno = pno
            )
            val response = OrderReturnApiCall(orderReturnRepository, request)
                .loadRequest(this@OrderReturnViewModel, true)
            // Only Success is matched, so any other result leaves returnSelection with its
            // previous value. The when needs no else because it is used as a statement.
            when (response) {
                is DataHolder.Success -> {
                    returnSelection.m(response.body)
                }
            }
        }
    }
}
