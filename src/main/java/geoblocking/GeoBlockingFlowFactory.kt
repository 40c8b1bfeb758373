package geoblocking

import api.ApiResult
import kotlinx.coroutines.flow.Flow

/** The request flow that [GeoBlockingViewModel.loadContent] runs: the view model's load of [mode]. */
class GeoBlockingFlowFactory(private val viewModel: GeoBlockingViewModel, private val mode: Int) : () -> Flow<ApiResult> {
    override fun invoke(): Flow<ApiResult> = viewModel.contentFlow(mode)
}
