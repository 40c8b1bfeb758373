/*
 * Holds state for confirming a return: a Boolean loading flag and a ReturnResult, alongside the
 * repository passed to the constructor.
 */
package com.belrator.android.ui.profile.orderreturnconfirm

import androidx.lifecycle.u_2
import com.belrator.android.network.model.order.ReturnResult
import base.BaseViewModel2
import zk.OrderReturnConfirmRepository

class OrderReturnConfirmViewModel(val orderReturnConfirmRepository: OrderReturnConfirmRepository) :
    BaseViewModel2() {
    val loading = u_2<Boolean>()
    val returnResult = u_2<ReturnResult>()
}
