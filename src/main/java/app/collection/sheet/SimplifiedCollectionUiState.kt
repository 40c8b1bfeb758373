/*
 * Immutable state of the collection sheet: the rows, whether the add text is enabled and its
 * colour, and the picked row.
 */
package app.collection.sheet

import androidx.annotation.ColorRes
import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel

data class SimplifiedCollectionUiState(
    val simplifiedCollectionList: List<SimplifiedCollectionUiModel>,
    val addTextEnable: Boolean,
    @ColorRes val addTextColor: Int,
    val selectedCollection: SimplifiedCollectionUiModel
) {
}
