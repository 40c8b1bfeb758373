package app.collection.detail

import api.responseResult
import api.ApiResult
import api.Failure
import api.SuccessResult
import app.checkout.coroutines.ProductDetailRepository
import com.lcw.feature.favorite.data.service.collection.CollectionService
import app.product.toQuickLook
import com.lcw.feature.product.domain.model.productDetail.model.ModelOptionResponseUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import favorite.collection.model.CollectionOptionRequest
import favorite.collection.model.FollowUnfollowCollectionRequest
import favorite.collection.model.OptionDto
import favorite.collection.model.RemoveOptionsFromCollectionRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/** One page of a collection's products, whether more pages follow, and the collection's name and type (0: the shopper's own). */
data class CollectionDetailPage(
    val productList: MutableList<ScrollableProductCardUiModel>,
    val isItemStillExist: Boolean,
    val collectionName: String,
    val collectionType: Int,
)

/**
 * The collection page's calls: its products page by page, following it, removing a product from
 * it, and the quick look and similar products of one of its products. Each answers one result
 * of a load (SuccessResult with the answer, or Failure).
 */
class CollectionDetailUseCases @Inject constructor(
    private val service: CollectionService,
    private val productDetailRepository: ProductDetailRepository,
) {

    /** Page [page] of collection [collectionId]'s products whose title holds [searchText]. */
    fun getCollectionDetail(collectionId: String, searchText: String, page: Int): Flow<ApiResult> = call(
        { service.getCollectionOption(CollectionOptionRequest(collectionId, searchText, page, PAGE_SIZE, null, null)) },
    ) { body ->
        CollectionDetailPage(
            body.items.orEmpty().map { ScrollableProductCardUiModel(optionId = it.optionId ?: -1L, imageUrl = it.imageUrl.orEmpty()) }.toMutableList(),
            body.isItemsStillExist ?: false,
            body.collectionName.orEmpty(),
            body.collectionType ?: -1,
        )
    }

    fun followCollection(collectionId: String): Flow<ApiResult> =
        call({ service.followCollection(FollowUnfollowCollectionRequest(collectionId)) }) { it }

    fun unfollowCollection(collectionId: String): Flow<ApiResult> =
        call({ service.unfollowCollection(FollowUnfollowCollectionRequest(collectionId)) }) { it }

    /** Removes [product] from the collection; [isLastItem] says it was the collection's last one. */
    fun deleteCollectionItem(collectionId: String, product: ScrollableProductCardUiModel, isLastItem: Boolean): Flow<ApiResult> = call(
        { service.removeOptionsFromCollection(RemoveOptionsFromCollectionRequest(collectionId, isLastItem, listOf(OptionDto(product.optionId, product.imageUrl)))) },
    ) { it }

    /** The quick look of model [productId] in colour [optionId], from its product detail. */
    fun getQuickLook(productId: Long, optionId: Long): Flow<ApiResult> = flow {
        val result = productDetailRepository.getProductDetail(productId, optionId, false)
        emit(if (result is SuccessResult) SuccessResult((result.args as ModelOptionResponseUiModel).toQuickLook(optionId)) else result)
    }

    /** The cards of the colours [optionIds] that a product's similar products button lists. */
    fun getSimilarProducts(optionIds: List<Long>): Flow<ApiResult> = flow {
        emit(SuccessResult(optionIds.map { ScrollableProductCardUiModel(optionId = it) }))
    }

    private fun <T> call(request: suspend () -> Response<T>, answer: (T) -> Any?): Flow<ApiResult> = flow {
        emit(responseResult("collection request", answer, request))
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
