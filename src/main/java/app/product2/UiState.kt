package app.product2

/**
 * pageItemCount is 20 unless given.
 */
data class UiState(
    val isLoading: Boolean,
    val isLoadingForFirstRequest: Boolean,
    val items: List<CombineListUiModel>,
    val viewKey: String,
    val page: Int,
    val itemCount: Int,
    val pageItemCount: Int = 20
)
