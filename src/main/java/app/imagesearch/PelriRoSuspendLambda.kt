package app.imagesearch

import app.pelriro.PelriRoViewModel
import app.pelriro.ViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * The stylist screen's merged start step (kind 8, completion unused): when its state is first
 * collected, the state takes the style page's banners from the app features.
 */
class PelriRoSuspendLambda(
    private val viewModel: PelriRoViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (FlowCollector<ViewState>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ViewState>) {
        val banners = viewModel.resourceProvider.withAppFeatures(viewModel.uiState.value)
        viewModel.uiState.update { banners }
    }
}
