/*
 * Holds state for choosing where to return an order: one ReturnOptionsEntity field beside the
 * repository given to the constructor.
 */
package com.belrator.android.ui.profile.orderreturnplaceselection

import androidx.lifecycle.u_2
import bl.OrderReturnPlaceSelectionRepository
import com.belrator.android.network.model.returndetail.ReturnOptionsEntity
import base.BaseViewModel2

class OrderReturnPlaceSelectionViewModel(val orderReturnPlaceSelectionRepository: OrderReturnPlaceSelectionRepository) :
    BaseViewModel2() {
    val returnOptions = u_2<ReturnOptionsEntity>()
}
