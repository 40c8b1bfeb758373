package app.categories.ui

/**
 * Search UI state.
 *
 * @property searchText Search text.
 * @property isVoiceSearchEnabled Whether voice search is enabled.
 * @property isBarcodeSearchEnabled Whether barcode search is enabled.
 */
data class CategoriesSearchState(
    val searchText: String,
    val isVoiceSearchEnabled: Boolean,
    val isBarcodeSearchEnabled: Boolean
)
