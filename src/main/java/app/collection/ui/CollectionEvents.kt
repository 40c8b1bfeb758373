package app.collection.ui

import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel
import model.CollectionItem

/** The selected products were added to (or chosen for) collection [collectionId]. */
data class CollectionResultEvent(
    val collectionId: String,
    val editType: String,
    val items: List<CollectionItem>,
) : CollectionEvent2

/** Show the user's collections to choose the move's target from. */
data class ShowCollectionSelection(val collections: List<SimplifiedCollectionUiModel>) : CollectionEvent2

/** Leave the screen. */
data object NavigateBack : CollectionEvent2

/** Leave the screen and the deleted collection's detail screen below it. */
class PopToCollectionListEvent : CollectionEvent2
