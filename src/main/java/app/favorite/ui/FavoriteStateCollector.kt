/*
 * Loads the next state from the view model's source, starting from the current one, then emits it.
 */
package app.favorite.ui

internal class FavoriteStateCollector(
    private val viewModel: TabViewModel,
) {
    suspend fun collect() {
        viewModel.uiStateFlow.emit(viewModel.source.load(viewModel.uiState.value as FavoriteContainerUiState))
    }
}
