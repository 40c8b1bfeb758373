package favorites.ui

import com.lcw.feature.favorite.domain.model.favorite.ui.FavoriteListSortItemUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.product.domain.model.zentaro.ZentaRoUiModel
import basket.BasketProductRequest
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

/**
 * A favourite product as FavoritesViewModel lists it: its ids, the basket line it adds, its
 * analytics info and swipe hint flag, and what its card shows (brand, name, colour, image, prices).
 */
data class FavoriteProductUiModel(
    val productId: Long,
    val optionId: Long,
    val variantId: Long,
    val sizeId: Long,
    val eventInfo: ProductEventInfoUiModel?,
    val basketItems: List<BasketProductRequest>,
    val isSwipeShown: Boolean = false,
    val brand: String = "",
    val description: String = "",
    val color: String = "",
    val imageUrl: String = "",
    val price: String = "",
    val discountedPrice: String = "",
)

/** The product as a favourite card: its ids, as NavigateToProductDetail builds one, and what the card shows. */
fun FavoriteProductUiModel.toCard() = ScrollableProductCardUiModel(
    modelId = productId,
    optionId = optionId,
    brand = brand,
    description = description,
    color = color,
    imageUrl = imageUrl,
    discountedPrice = discountedPrice,
    price = price,
    isSwipeAnimationShown = isSwipeShown,
    productEventInfo = eventInfo ?: ProductEventInfoUiModel(),
)

/**
 * FavoritesViewModel's state: the listed products and whether another page follows, the search
 * text and sort, the flags of the screen's parts, the most-liked widget (zentaRo) and the last
 * viewed products' widget.
 */
data class FavoritesUiState(
    val products: List<FavoriteProductUiModel>,
    val searchText: String,
    val selectedSortItems: List<FavoriteListSortItemUiModel>,
    val isLoading: Boolean,
    val isBasketUpdated: Boolean,
    val canLoadMore: Boolean,
    val isLoginVisible: Boolean,
    val isEmpty: Boolean,
    val isSearchVisible: Boolean,
    val isRefreshVisible: Boolean,
    val isMostLikedVisible: Boolean,
    val infoText: String,
    val zentaRo: ZentaRoUiModel,
    val optionIds: List<String?>,
    val lastViewedProducts: ZentaRoUiModel = ZentaRoUiModel(),
    /** The favourite list's share link, plain and encoded, as the last page gave it. */
    val shareUrl: String = "",
    val encodedShareUrl: String = "",
    /** Whether the sort options' row shows (the sort button toggles it). */
    val isSortVisible: Boolean = false,
)

/** The favourites screen's texts, read once from the string resources. */
data class FavoritesLabels(
    val addFirstFavoritesText: String,
    val emptyFavoritesText: String,
    val startShoppingText: String,
    val refreshListText: String,
    val searchHint: String,
    val mostLikedProductsText: String,
    val quickLookText: String,
    val shareListText: String,
    val searchCharacterLimitText: String,
    val noSearchResultText: String,
    val searchNotFoundText: String,
    val deleteFavoritesText: String,
    val allText: String,
    val okText: String,
    val deleteText: String,
    val giveUpText: String,
    val loginText: String,
)

/** Whether the list's swipe hint was shown; shared by the favourites screens. */
class FavoriteSwipeState {
    var isShown: Boolean = false
}
