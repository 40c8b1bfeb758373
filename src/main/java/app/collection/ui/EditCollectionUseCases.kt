package app.collection.ui

import api.responseResult
import api.ApiResult
import api.Failure
import api.SuccessResult
import com.lcw.feature.favorite.data.service.collection.CollectionService
import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.EditFavoriteItemUiModel
import favorite.collection.model.CollectionOptionDto
import favorite.collection.model.CollectionOptionRequest
import favorite.collection.model.DeleteCollectionRequest
import favorite.collection.model.GetFavoritesForCollectionRequest
import favorite.collection.model.MoveOptionsBetweenCollectionsRequest
import favorite.collection.model.OptionDto
import favorite.collection.model.RemoveOptionsFromCollectionRequest
import favorite.collection.model.SaveCollectionWithOptionsRequest
import favorite.collection.model.SimplifiedCollectionsRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.CollectionItem
import retrofit2.Response
import state.ToggleState

/**
 * The collection editing screen's calls on the collection service: the favourites to pick from,
 * the collection's own products, adding, removing and moving products, the user's collections and
 * deleting the collection. Each answers one result of a load (SuccessResult with the answer, or
 * Failure).
 */
class EditCollectionUseCases @Inject constructor(
    private val service: CollectionService,
    /** The app-wide flag that tells the collection list to load again. */
    val collectionManager: ToggleState,
) {

    /** The user's favourites that can be added to collection [collectionId]. */
    fun getFavoriteProducts(collectionId: String): Flow<ApiResult> = call(
        { service.getFavoritesForCollections(GetFavoritesForCollectionRequest(1, PAGE_SIZE, collectionId)) },
    ) { body ->
        body.favoriteDtoList.orEmpty().map { favorite ->
            item(favorite.optionId, favorite.imageUrl, favorite.categoryName.orEmpty(),
                favorite.amountInfo?.productPrice.orEmpty(), favorite.amountInfo?.discountedPrice.orEmpty())
        }
    }

    /** The products collection [collectionId] holds. */
    fun getCollectionProducts(collectionId: String): Flow<ApiResult> = call(
        { service.getCollectionOption(CollectionOptionRequest(collectionId, "", 1, PAGE_SIZE, null, null)) },
    ) { body -> body.items.orEmpty().map { item(it.optionId, it.imageUrl, "", "", "") } }

    fun addProductsToCollection(collectionId: String, items: List<CollectionItem>): Flow<ApiResult> = call(
        { service.saveCollectionWithOptions(SaveCollectionWithOptionsRequest(collectionId, null, items.map { OptionDto(it.optionId, it.imageUrl) })) },
    ) { it }

    /** The user's collections, as the collection list sheet shows them. */
    fun getCollections(): Flow<ApiResult> = call(
        { service.getSimplifiedCollectionList(SimplifiedCollectionsRequest(null)) },
    ) { body ->
        body.simplifiedCollectionList.orEmpty().filterNotNull()
            .map { SimplifiedCollectionUiModel(it.collectionName.orEmpty(), it.collectionId.orEmpty()) }
    }

    fun deleteCollection(collectionId: String): Flow<ApiResult> =
        call({ service.deleteCollectionWithOptions(DeleteCollectionRequest(collectionId)) }) { it }

    fun removeProductsFromCollection(collectionId: String, optionIds: List<Long>): Flow<ApiResult> = call(
        { service.removeOptionsFromCollection(RemoveOptionsFromCollectionRequest(collectionId, false, optionIds.map { OptionDto(it, null) })) },
    ) { it }

    fun moveProductsToCollection(
        toCollectionId: String,
        toCollectionName: String,
        fromCollectionId: String,
        optionIds: List<Long>,
    ): Flow<ApiResult> = call(
        {
            service.moveOptionsBetweenCollections(
                MoveOptionsBetweenCollectionsRequest(null, toCollectionId, toCollectionName, fromCollectionId, optionIds.map { CollectionOptionDto(it) }),
            )
        },
    ) { it }

    private fun item(optionId: Long?, imageUrl: String?, title: String, price: String, discountedPrice: String) =
        EditFavoriteItemUiModel(0L, optionId ?: -1L, 0L, 0L, title, price, discountedPrice, imageUrl.orEmpty(), false)

    private fun <T> call(request: suspend () -> Response<T>, answer: (T) -> Any?): Flow<ApiResult> = flow {
        emit(responseResult("collection request", answer, request))
    }

    private companion object {
        const val PAGE_SIZE = 100
    }
}
