package favorites.ui

import com.lcw.feature.favorite.domain.model.favorite.ui.FavoriteListSortItemUiModel
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

/** What FavoritesViewModel sends its screen once: each screen it opens or dialog it shows. */
typealias FavoritesEvent = FragmentTarget

/** What the user does on the favourites screen, as FavoritesViewModel.processAction handles it. */
sealed interface FavoritesAction : FragmentTarget

data object ScreenResumed : FavoritesAction

data class ProductClicked(val product: FavoriteProductUiModel) : FavoritesAction

data class RemoveFavoriteClicked(
    val productId: Long,
    val optionId: Long,
    val source: String,
    val eventInfo: ProductEventInfoUiModel?,
) : FavoritesAction

/** The search text as typed (the list reloads from 3 characters on). */
data class SearchTextChanged(val text: String) : FavoritesAction

/** The keyboard's search action with the text as typed. */
data class SearchPerformed(val text: String) : FavoritesAction

data class MostLikedAddToBasketClicked(val product: ProductBoxUiModel, val position: Int) : FavoritesAction

data class MostLikedFavoriteClicked(
    val productId: Long,
    val optionId: Long,
    val source: String,
    val eventInfo: ProductEventInfoUiModel?,
) : FavoritesAction

data class MostLikedProductClicked(val product: ProductBoxUiModel) : FavoritesAction

data class MostLikedShopTheLookClicked(val product: ProductBoxUiModel) : FavoritesAction

data object LoadMostLikedProducts : FavoritesAction

data object LoadMore : FavoritesAction

data class SortItemSelected(val sortItem: FavoriteListSortItemUiModel) : FavoritesAction

/** The basket screen's answer after an add from the list. */
data class BasketResult(val isSuccess: Boolean) : FavoritesAction

data object StartShoppingClicked : FavoritesAction

data object LoginClicked : FavoritesAction

data class DeleteClicked(val product: FavoriteProductUiModel) : FavoritesAction

data class AddToBasketClicked(val product: FavoriteProductUiModel) : FavoritesAction

data class QuickAddToBasketClicked(val product: FavoriteProductUiModel) : FavoritesAction

data object ProductSwiped : FavoritesAction

data object SearchCleared : FavoritesAction

data class QuickLookClicked(val source: String) : FavoritesAction

data class InfoIconClicked(val info: String) : FavoritesAction

/** The search field gained ([hasFocus]) or lost the focus. */
data class FocusChanged(val hasFocus: Boolean) : FavoritesAction

/** The product chosen in the similar products sheet opens. */
data class OpenProductDetail(val product: ScrollableProductCardUiModel) : FavoritesAction

/** The edit button of the share bar: the favourite list's edit screen opens. */
data object OnEditClick : FavoritesAction

/** The header's back button: the screen closes. */
data object OnBackClick : FavoritesAction

/** The share bar's share button: the favourite list's share sheet opens with the list's link. */
data object OnShareClick : FavoritesAction

/** The delete-all button: every listed favourite is removed. */
data object OnDeleteAllClick : FavoritesAction

/** The sort button: the sort options' row is shown or hidden. */
data object OnSortingClick : FavoritesAction

/** The favourite list's share sheet with its title and the list's link, plain and encoded. */
data class ShareFavoriteList(val title: String, val url: String, val encodedUrl: String) : FragmentTarget

/** The screen's resume, under the name the screen sends it by. */
typealias Refresh = ScreenResumed

/** The "enter at least three characters" popup with its button text. */
data class ShowSearchCharacterLimitPopup(val text: String, val okText: String) : FragmentTarget

data class ShowAddToCartError(val product: ProductBoxUiModel, val position: Int) : FragmentTarget

data class NavigateToShopTheLook(val productId: Long, val optionId: Long) : FragmentTarget

class NavigateToAuth : FragmentTarget

data class ShowDeleteConfirmation(
    val product: FavoriteProductUiModel,
    val text: String,
    val deleteText: String,
    val giveUpText: String,
) : FragmentTarget

data class NavigateToQuickLook(val basketModel: AddToBasketUiModel, val source: String) : FragmentTarget

data class ShowInfoDialog(val info: String) : FragmentTarget

/** Opens the favourite list's edit screen. */
data object NavigateToEditFavorite : FragmentTarget, FavoriteAction

/** Closes the screen. */
data object NavigateUp : FragmentTarget, FavoriteAction
