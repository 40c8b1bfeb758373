package editfavorite

import com.lcw.feature.favorite.domain.model.favorite.ui.EditFavoriteItemUiModel

/**
 * The favourites being edited, with the select-all check box, whether more pages follow and
 * whether collections can be used.
 */
data class EditFavoriteUiState(val productList: List<EditFavoriteItemUiModel>,
                               val isCheckedBoxChecked:Boolean,
                               val isItemStillExist:Boolean,
                               val isCollectionEnabled:Boolean) {
    /** The check box and the next page under the names the view model reads them by. */
    val isSelectAllChecked: Boolean get() = isCheckedBoxChecked
    val hasMore: Boolean get() = isItemStillExist

    /** copy under the name the view model sets the check box by. */
    fun copy(
        productList: List<EditFavoriteItemUiModel> = this.productList,
        isSelectAllChecked: Boolean,
    ): EditFavoriteUiState = copy(productList = productList, isCheckedBoxChecked = isSelectAllChecked)
}
