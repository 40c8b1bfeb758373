package app.collection.ui

import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.EditFavoriteItemUiModel

/** What the user does on the collection editing screen; EditCollectionViewModel.onIntent takes it. */
interface CollectionAction

/** The list's end was reached: reload while the collection still has items. */
data object ConfirmIntent : CollectionAction

/** A product row was tapped: toggle its selection. */
data class OnItemClick(val favoriteItem: EditFavoriteItemUiModel) : CollectionAction

/** The main button: add, hand back or move the selected products, by the screen's edit type. */
data object SubmitIntent : CollectionAction

/** The delete button: ask before removing the selection (or the whole collection). */
data object DeleteCollectionRequestIntent : CollectionAction

/** The delete-collection button: ask before deleting the collection. */
data object ShowDeleteDialogIntent : CollectionAction

/** A collection was chosen or created: open its page. */
data class NavigateCollectionDetailIntent(val collectionId: String, val collectionName: String) : CollectionAction

/** A target collection was chosen in the collection list sheet. */
data class SimplifiedCollectionSelected(val simplifiedCollectionItem: SimplifiedCollectionUiModel) : CollectionAction

/** Back was pressed. */
data object BackPressIntent : CollectionAction
