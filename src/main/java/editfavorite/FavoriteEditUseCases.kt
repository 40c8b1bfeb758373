package editfavorite

import api.ApiResult
import api.responseResult
import app.collection.request.CollectionItemRequest
import app.favorite.request.FavoriteItemRequest
import com.lcw.feature.favorite.data.service.collection.CollectionService
import com.lcw.feature.favorite.data.service.favorite.FavoriteService
import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.EditFavoriteItemUiModel
import favorite.collection.model.GetFavoritesForCollectionRequest
import favorite.collection.model.OptionDto
import favorite.collection.model.SaveCollectionWithOptionsRequest
import favorite.collection.model.SimplifiedCollectionsRequest
import favorite.model.OptionDataDto
import favorite.model.RemoveFavoriteWithOptionsRequest
import javax.inject.Inject

/**
 * The favourites edit screen's collection calls: the user's collections (the collection sheet's
 * list), and the selected favourites into the collection of an id. Each answers one result of a
 * load.
 */
class SimplifiedCollectionUseCase @Inject constructor(private val service: CollectionService) {

    suspend operator fun invoke(): ApiResult = responseResult("collection list", { body ->
        body.simplifiedCollectionList.orEmpty().filterNotNull()
            .map { SimplifiedCollectionUiModel(it.collectionName.orEmpty(), it.collectionId.orEmpty()) }
    }) { service.getSimplifiedCollectionList(SimplifiedCollectionsRequest(null)) }

    suspend operator fun invoke(collectionId: String, items: List<CollectionItemRequest>): ApiResult =
        responseResult("add to collection") {
            service.saveCollectionWithOptions(
                SaveCollectionWithOptionsRequest(collectionId, null, items.map { OptionDto(it.optionCode.toLongOrNull(), null) })
            )
        }
}

/** A page of the user's favourites as the edit screen lists them (none selected). */
class GetCollectionItemUseCase @Inject constructor(private val service: CollectionService) {

    /** Whether the last page answered says more favourites follow it. */
    var hasMore = false
        private set

    suspend operator fun invoke(page: Int): ApiResult = responseResult("favourite list", { body ->
        hasMore = body.isItemStillExist == true
        body.favoriteDtoList.orEmpty().map { favorite ->
            // The answer names no model: the option stands for it, so that a tap selects that favourite alone.
            EditFavoriteItemUiModel(
                favorite.optionId ?: -1L, favorite.optionId ?: -1L, 0L, 0L, favorite.categoryName.orEmpty(),
                favorite.amountInfo?.productPrice.orEmpty(), favorite.amountInfo?.discountedPrice.orEmpty(),
                favorite.imageUrl.orEmpty(), false,
            )
        }
    }) { service.getFavoritesForCollections(GetFavoritesForCollectionRequest(page, PAGE_SIZE, null)) }

    private companion object {
        const val PAGE_SIZE = 20
    }
}

/** Takes the selected favourites off the user's favourites, by their options. */
class RemoveCollectionUseCase @Inject constructor(private val service: FavoriteService) {

    suspend operator fun invoke(items: List<FavoriteItemRequest>): ApiResult = responseResult("remove favourites") {
        service.removeFromFavoriteWithOptions(RemoveFavoriteWithOptionsRequest(items.map { OptionDataDto(optionId = it.optionId) }))
    }
}
