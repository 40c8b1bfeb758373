package app.gallery

/**
 * GalleryViewModel fills this once from SavedStateHandle arguments.
 */
data class UiState(
    val imageList: List<String>,
    val selectedPosition: Int
)
