package favorites.ui

import api.ApiResult
import api.SuccessResult
import com.lcw.feature.favorite.data.service.favorite.FavoriteService
import com.lcw.feature.favorite.domain.model.favorite.ui.FavoriteListSortItemUiModel
import favorite.model.FavoriteGoodsDto
import favorite.model.FavoriteListSortItemDto
import favorite.model.GetFavoriteListRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The favourite list's pages: the flow emits what [load], the list's service call, answers for a
 * page, search text and sort.
 */
class FavoritesUseCase(
    private val load: suspend (page: Int, searchText: String, sortItems: List<FavoriteListSortItemUiModel>) -> FavoritesPage,
) {
    /**
     * The list's service call: a page of 20 with the selected sort items that have an id (as the
     * favourite list's request is built elsewhere), its items as the listed products.
     */
    constructor(service: FavoriteService) : this({ page, searchText, sortItems ->
        val sorts = sortItems.filter { it.isSelected && it.id != -1L }
            .map { FavoriteListSortItemDto(it.name, it.key, it.value, it.id, it.isSelected, it.isActive) }
        val response = service.getFavoriteList(GetFavoriteListRequest(20, page, sorts, searchText))
        val body = response.body()
        check(response.isSuccessful && body != null) { "favourite list failed: HTTP ${response.code()}" }
        val products = body.favoriteProductsDto
        FavoritesPage(
            products = products?.productList.orEmpty().filterIsInstance<FavoriteGoodsDto>().map { it.toUiModel() },
            hasNextPage = products?.isItemsStillExist == true,
        )
    })

    fun getFavorites(page: Int, searchText: String, sortItems: List<FavoriteListSortItemUiModel>): Flow<ApiResult> =
        flow { emit(SuccessResult(load(page, searchText, sortItems))) }
}

/** A listed favourite as the screen's cards show it; it has no size chosen yet. */
private fun FavoriteGoodsDto.toUiModel() = FavoriteProductUiModel(
    productId = modelId ?: -1L,
    optionId = optionId ?: -1L,
    variantId = -1L,
    sizeId = -1L,
    eventInfo = null,
    basketItems = emptyList(),
    brand = brandName.orEmpty(),
    description = title.orEmpty(),
    color = colorTitle.orEmpty(),
    imageUrl = imageUrl.orEmpty(),
    price = productPrice.orEmpty(),
    discountedPrice = discountedPrice.orEmpty(),
)

/** One page of the favourite list: its products, whether another page follows and the list's share link. */
data class FavoritesPage(
    val products: List<FavoriteProductUiModel>,
    val hasNextPage: Boolean,
    val shareUrl: String = "",
    val encodedShareUrl: String = "",
)
