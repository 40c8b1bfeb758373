package com.obremex.obremex_sdk.ui.result.pending

import app.payment.ui.checkStatus
import kotlinx.coroutines.flow.FlowCollector

/** While the pending screen's view model keeps checking, the screen asks it how the transaction stands. */
class PendingCheckCollector(private val fragment: PendingFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == true) fragment.viewModel.checkStatus()
    }
}
