/*
 * Effect that carries the collection item the sheet returns when it closes.
 */
package app.collection.sheet

import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel

data class CloseBottomSheetWithResult(val simplifiedCollectionItemUiModel: SimplifiedCollectionUiModel) {
}
