package app.actions

/**
 * Data class for edit collection UI state.
 */
data class EditCollectionBottomSheetUiState(val isOwnCollection: Boolean, val collectionId: String, val collectionName: String)
