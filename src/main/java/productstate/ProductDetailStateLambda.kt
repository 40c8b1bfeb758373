package productstate

import app.productdetail2.ProductDetailFragment
import app.productdetail2.ProductDetailUiState
import app.ui.adapter2.ProductDetailAdapter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched by the product detail's state renderer (app/gallery/UiStateCollector.kt kind 3) after it
 * set the buttons of [state]: kind 8 hands the state's components to the page's list, which shows
 * one row per component.
 */
class ProductDetailStateLambda(
    private val fragment: ProductDetailFragment,
    private val state: ProductDetailUiState,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.adapter.value as ProductDetailAdapter).submitList(state.componentList)
    }
}
