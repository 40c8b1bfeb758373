package geoaware

import api.ApiResult
import kotlinx.coroutines.flow.Flow

/** The request flow that [GeoAwareViewModel.loadContent] runs: the view model's load of [mode]. */
class GeoAwareFlowFactory(private val viewModel: GeoAwareViewModel, private val mode: Int) : () -> Flow<ApiResult> {
    override fun invoke(): Flow<ApiResult> = viewModel.contentFlow(mode)
}
