/*
 * Action from the add button asking to return the currently selected collection.
 */
package app.collection.sheet

import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel

data class OnSendSimplifiedCollection(val simplifiedCollectionItemUiModel: SimplifiedCollectionUiModel) : SimplifiedCollectionAction {
}
