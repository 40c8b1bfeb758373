/*
 * Action sent when a row of the collection list is tapped.
 */
package app.collection.sheet

import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel

data class OnAdapterClick(val simplifiedCollectionItemUiModel: SimplifiedCollectionUiModel) : SimplifiedCollectionAction {
}
