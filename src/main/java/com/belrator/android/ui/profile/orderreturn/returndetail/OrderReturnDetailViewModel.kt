/*
 * Holds state for the return detail screen in two forms: uiState, typed by
 * OrderReturnDetailUIState, and observableFields, typed by OrderReturnDetailObservableField.
 * uiState is a var, so the whole holder can be replaced.
 */
package com.belrator.android.ui.profile.orderreturn.returndetail

import androidx.databinding.j_2
import androidx.lifecycle.u_2
import com.belrator.android.network.model.returndetail.OrderReturnDetailObservableField
import com.belrator.android.network.model.returndetail.OrderReturnDetailUIState
import base.BaseViewModel2
import yk.OrderReturnDetailRepository

class OrderReturnDetailViewModel(val orderReturnRepository: OrderReturnDetailRepository) :
    BaseViewModel2() {

    var uiState: u_2<OrderReturnDetailUIState> = u_2()
    val observableFields = j_2<OrderReturnDetailObservableField>()
}
