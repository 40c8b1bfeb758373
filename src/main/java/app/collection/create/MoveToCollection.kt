/*
 * Event naming the target collection; the sheet only dismisses on it.
 */
package app.collection.create

import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel

data class MoveToCollection(
    val simplifiedCollectionUiModel: SimplifiedCollectionUiModel
) : OutfitSkuSelectedEvent
