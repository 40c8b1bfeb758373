package editfavorite

/**
 * Holds already-formatted texts and flags, so rendering needs no further lookup; the text color is
 * a plain Int.
 */
data class EditFavoriteViewState(val title: String,
                                 val subTitle: String,
                                 val selectAllText: String,
                                 val removeAllSelectionText: String,
                                 val removeAllSelectionTextColor: Int,
                                 val addToCollectionButtonText: String,
                                 val deleteToSelectionButtonText: String,
                                 val isAnySelectedProductExist: Boolean,
                                 val selectAllCheckBoxIsChecked: Boolean)
