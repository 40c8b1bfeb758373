package app.favorite.ui

internal class FavoriteStateCollector(
    private val viewModel: TabViewModel,
) {
    suspend fun collect() {
        // Throws ClassCastException unless uiState currently holds a FavoriteContainerUiState.
        viewModel.uiState.emit(viewModel.service.r(viewModel.uiState.value as FavoriteContainerUiState))
    }
}
