/*
 * Event for a newly created collection; the sheet returns its model as a create result.
 */
package app.collection.create

import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel

data class CreateNewCollection(
    val simplifiedCollectionUiModel: SimplifiedCollectionUiModel,
    val message: String
) : OutfitSkuSelectedEvent
