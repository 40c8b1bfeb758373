/*
 * Holds order tracking state: the order detail and a tracking error message, each in a
 * FilterLiveData. Both sit beside the repository and a replaceable Context given at construction.
 */
package com.belrator.android.ui.profile.ordertrack

import android.content.Context
import com.belrator.android.model.order.OrderTrackErrorMessage
import com.belrator.android.network.model.order.OrderDetail
import dl.OrderTrackRepository
import base.BaseViewModel2
import zl.FilterLiveData

class OrderTrackViewModel(
    val orderTrackRepository: OrderTrackRepository,
    var context: Context
) : BaseViewModel2() {

    val orderDetail = FilterLiveData<OrderDetail>()
    val errorMessage = FilterLiveData<OrderTrackErrorMessage>()

}
