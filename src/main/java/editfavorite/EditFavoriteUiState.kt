package editfavorite

/**
 * List items are typed as Any, so each consumer has to cast entries itself.
 */
data class EditFavoriteUiState(val productList: List<Any>,
                               val isCheckedBoxChecked:Boolean,
                               val isItemStillExist:Boolean,
                               val isCollectionEnabled:Boolean)
