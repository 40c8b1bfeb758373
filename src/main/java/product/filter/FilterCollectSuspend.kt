/*
 * Id 0 maps to uiState and id 1 to filterState, each rendered by a FilterStateRenderer given that
 * same id; any other id maps to uiEffect and FilterDataRenderer.
 */
package product.filter

import kotlinx.coroutines.flow.collectLatest

// Collects one of the view model's flows, chosen by id, with its matching renderer.
class FilterCollectSuspend(
  private val fragment: FilterFragment,
  private val id: Int
) {

    /**
     * Suspends while the flow is collected, and collectLatest cancels a renderer call still
     * running when a newer value arrives.
     */
    suspend fun collectState() {
       when (id) {
           0 -> {
               fragment.viewModel.uiState.collectLatest(FilterStateRenderer(
                   0,
                   null,
                   fragment
               ))
           }

           1 -> {
               fragment.viewModel.filterState.collectLatest(FilterStateRenderer(
                   1,
                   null,
                   fragment
               ))
           }

           else -> {
               fragment.viewModel.uiEffect.collectLatest(FilterDataRenderer(
                   fragment,
                   null
               ))
           }
       }
    }
}
