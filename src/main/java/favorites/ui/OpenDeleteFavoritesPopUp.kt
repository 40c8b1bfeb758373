/*
 * Shown as the delete popup; item goes to onDeleteConfirmed, and negativeButtonText fills the
 * sub-description.
 */
package favorites.ui

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

data class OpenDeleteFavoritesPopUp(
    val item: ScrollableProductCardUiModel,
    val description : String,
    val positiveButtonText: String,
    val negativeButtonText: String
) : FavoriteAction
