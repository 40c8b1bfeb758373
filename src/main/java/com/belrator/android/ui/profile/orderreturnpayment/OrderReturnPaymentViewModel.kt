/*
 * Holds state for return payment: a SimulationOrderEntity field next to the repository passed in
 * through the constructor.
 */
package com.belrator.android.ui.profile.orderreturnpayment

import al.OrderReturnPaymentRepository
import androidx.lifecycle.u_2
import com.belrator.android.network.entity.SimulationOrderEntity
import base.BaseViewModel2

class OrderReturnPaymentViewModel(val orderReturnPaymentRepository: OrderReturnPaymentRepository) :
    BaseViewModel2() {
    val simulationOrder = u_2<SimulationOrderEntity>()
}
