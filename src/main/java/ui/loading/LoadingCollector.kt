/*
 * Wraps a FlowCollector so that each ApiResult goes first to viewModel.handleEvent with the mode
 * and loading type, and only then goes downstream.
 */
package ui.loading

import api.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import result.LoadingMode
import loading.LoadingType

class LoadingCollector(
    private val upstream: FlowCollector<ApiResult>,
    private val viewModel: LoadingViewModel,
    private val contentType: LoadingMode,
    private val loadingType: LoadingType
) : FlowCollector<ApiResult> {
    override suspend fun emit(value: ApiResult) {
        viewModel.handleEvent(value, contentType, loadingType)
        upstream.emit(value)
    }
}
