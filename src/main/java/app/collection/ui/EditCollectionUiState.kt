/*
 * Immutable state for the edit collection screen; the view model changes it only through copy, and
 * the fields after the first three have defaults.
 */
package app.collection.ui

import com.lcw.feature.favorite.domain.model.favorite.ui.EditFavoriteItemUiModel

data class EditCollectionUiState(
    val editType: String,
    val collectionId: String,
    val collectionName: String,
    val productList: List<EditFavoriteItemUiModel> = emptyList(),
    val isItemStillExist: Boolean = false,
    val isEmptyLayoutVisible: Boolean = false,
    val emptyMessageTitle: String = "",
    val emptyMessageDescription: String = ""
)
