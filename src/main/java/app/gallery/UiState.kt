package app.gallery

/**
 * GalleryViewModel fills this once from SavedStateHandle arguments. [filteredSortedImages] are the
 * images as the pages show them, in their order; unless given, the image list as it came.
 */
data class UiState(
    val imageList: List<String>,
    val selectedPosition: Int,
    val filteredSortedImages: List<String> = imageList,
)

/** The gallery's state under the name its page lambdas (PhotoStateLambda, InstallmentAction) read it by. */
typealias GalleryUiState = UiState
