package collectionfeature

import api.ApiResult
import kotlinx.coroutines.flow.Flow

/** The request flow that [CollectionViewModel.loadContent] runs: the view model's load of [mode]. */
class CollectionFlowFactory(private val viewModel: CollectionViewModel, private val mode: Int) : () -> Flow<ApiResult> {
    override fun invoke(): Flow<ApiResult> = viewModel.contentFlow(mode)
}
