/*
 * Event for a renamed collection; the sheet returns its model as a rename result.
 */
package app.collection.create

import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel

data class UpdateCollectionName(
    val simplifiedCollectionUiModel: SimplifiedCollectionUiModel
) : OutfitSkuSelectedEvent
