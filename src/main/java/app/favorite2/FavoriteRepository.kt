/*
 * Wraps the favourite, basket and evaluation services, plus a local order-criteria store, for the
 * favourites screens. The two cold flows for order criteria run on the injected dispatcher. Each
 * emits a loading flag set to true first, then its result or error, and finally the flag cleared.
 * The other requests go through responseResult, which turns a Retrofit response into an ApiResult.
 * The flow versions emit exactly one such result per collection.
 */
package app.favorite2

import api.responseResult
import app.auth2.PasswordRepository
import api.ApiResult
import api.SuccessResult
import app.config.prefs.FavoriteManager
import app.product.mapping.CommentSummaryMapper
import app.review.SearchCommentSummaryRequestDto
import app.session4.CustomerSessionStore
import app.functions.ProductDetailRequestModel
import checkout.basket.AddAndGetToShoppingCartRequest
import com.lcw.feature.checkout.data.service.BasketService
import com.lcw.feature.favorite.data.service.favorite.FavoriteService
import com.lcw.feature.product.data.service.EvaluationService
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import com.lcw.navigation.ScreenDestination
import favorite.model.AddOrRemoveFavoriteRequest
import favorite.model.SharedFavoriteListRequest
import favorite.model.SimilarFavoriteProductRequest
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class FavoriteRepository(
    private val cache: PasswordRepository,
    private val favoriteManager: FavoriteManager,
    val dispatcher: CoroutineDispatcher,
    private val favoriteService: FavoriteService,
    private val basketService: BasketService,
    private val evaluationService: EvaluationService,
    private val commentSummaryMapper: CommentSummaryMapper,
    private val sessionStore: CustomerSessionStore,
) {

    /**
     * Reads one snapshot of the stored criteria. The arguments are passed in filterId, userId,
     * pageSize, offset order, not in parameter order. Only the first emission of the store's flow
     * is taken, and elements that are not OrderCriteria are dropped.
     */
    fun loadFavoriteItems(
        userId: Long,
        offset: Long,
        pageSize: Long?,
        filterId: Long?,
    ): Flow<StateFavorite<OrderCriteria>> {
        return flow<StateFavorite<OrderCriteria>> {
            emit(
                StateFavorite.Success(
                    cache.executeGetOrderCriteria(
                        filterId,
                        userId,
                        pageSize,
                        offset,
                    ).first().filterIsInstance<OrderCriteria>()
                )
            )
        }.onStart {
            // The flag is emitted here before the body runs, so collectors see loading before
            // Success. The catch turns any exception from the body into StateFavorite.Error.
            saveFavoritesSuspend(this, Unit)
        }.catch { exception ->
            emit(StateFavorite.Error<OrderCriteria>(exception))
        }.onCompletion {
            // This runs after a success and also after an error handled by catch, so the loading
            // flag is always reset once the flow ends.
            favoriteCollectSuspend(this, Unit)
        }.flowOn(dispatcher)
    }

    /**
     * Writes the given order and then sets the criteria flag through favoriteManager. Failures
     * here are reported as Failure with an ErrorInfo, not as StateFavorite.Error.
     */
    fun updateFavorites(order: List<OrderCriteria>): Flow<StateFavorite<Unit>> {
        return flow<StateFavorite<Unit>> {
            // If this write throws, control jumps to catch, so setFavoriteCriteria is not called
            // and no Success is emitted.
            cache.executeCreateFavoriteOrder(*order.toTypedArray())
            emit(StateFavorite.Success(favoriteManager.setFavoriteCriteria(true)))
        }.onStart {
            saveFavoritesSuspend(this, Unit)
        }.catch { exception ->
            favoriteErrorSuspend(this, exception)
        }.onCompletion {
            favoriteCollectSuspend(this, Unit)
        }.flowOn(dispatcher)
    }

    /** A page of the shared favourite list that [route] names. */
    suspend fun getSharedFavorites(route: ScreenDestination.SharedFavorite, page: Int): ApiResult =
        getSharedFavorites(route.favoriteListId, page)

    /** Page [page] of the shared favourite list [favoriteListId]. */
    suspend fun getSharedFavorites(favoriteListId: String, page: Int): ApiResult =
        call { favoriteService.getSharedFavoriteList(SharedFavoriteListRequest(page = page, size = SHARED_PAGE_SIZE, id = favoriteListId)) }

    /**
     * A page of the customer's products waiting for an evaluation ([offset] of them skipped,
     * [pageSize] at most, [query] in their text) as the waiting evaluations screen lists them.
     */
    fun getWaitingForEvaluation(offset: Long, pageSize: Long, query: String): Flow<ApiResult> = flow {
        // The mapper keeps only the waiting-for-evaluation list of the mapped summary. Offset and
        // pageSize are narrowed to Int before they are sent.
        emit(
            responseResult(
                "waiting evaluations request",
                { body: app.review.CommentSummaryResponseDto -> commentSummaryMapper.toCommentSummaryUiModel(body).waitingForEvaluationList },
            ) {
                // The customer id is read from the session store each time the flow is collected,
                // not when the flow is created.
                evaluationService.getSearchCommentSummary(
                    "",
                    SearchCommentSummaryRequestDto(from = offset.toInt(), size = pageSize.toInt(), customerId = sessionStore.getCustomerId(), commentText = query),
                )
            },
        )
    }

    /** The products similar to the options [optionIds], as product boxes. */
    fun getSimilarProducts(optionIds: List<*>): Flow<ApiResult> = flow {
        emit(
            responseResult(
                "similar products request",
                { body: favorite.model.SimilarFavoriteProductResponse ->
                    body.similarProducts?.productSummaryList.orEmpty().filterNotNull().map {
                        // Null entries and a null summary list are dropped, which gives an empty
                        // list. Missing ids become -1L and missing text becomes an empty string.
                        ProductBoxUiModel(
                            title = it.title.orEmpty(),
                            imageUrl = it.imageUrl.orEmpty(),
                            optionId = it.optionId ?: -1L,
                            modelId = it.modelId ?: -1L,
                            productId = it.productId ?: -1L,
                        )
                    }
                },
            ) { favoriteService.getSimilarProductsWithDetail(SimilarFavoriteProductRequest(optionIds.map { it.toString() })) },
        )
    }

    /** One piece of [request]'s product into the basket (a product box's add to basket button). */
    fun addToBasket(request: ProductDetailRequestModel): Flow<ApiResult> = flow {
        // The quantity is fixed at 1.
        val result = call { basketService.addAndGetToCart(AddAndGetToShoppingCartRequest(productId = request.productId, quantity = 1, modelId = request.modelId, optionId = request.optionId)) }
        // On success the response body is replaced by request.basketModel, so the caller gets its
        // own model back. Any non-success result passes through unchanged.
        emit(if (result is SuccessResult) SuccessResult(request.basketModel) else result)
    }

    /** One piece of a shared favourite into the basket. */
    suspend fun addToBasket(productId: Long, optionId: Long, size: String): ApiResult =
        call { basketService.addAndGetToCart(AddAndGetToShoppingCartRequest(productId = productId, quantity = 1, optionId = optionId)) }

    /** Every product of a shared list into the customer's own favourites; the first failure ends it. */
    suspend fun addAll(items: List<ScrollableProductCardUiModel>): ApiResult {
        // An empty list sends no request and returns SuccessResult(Unit).
        var result: ApiResult = SuccessResult(Unit)
        for (item in items) {
            // Requests are sent one at a time, in list order. For example, with three items where
            // the second fails, the third is never sent and the second's failure is returned.
            result = call {
                favoriteService.addFavorite(
                    AddOrRemoveFavoriteRequest(optionId = item.optionId, modelId = item.modelId, supplierId = item.supplierId, optionRef = item.optionRef)
                )
            }
            if (result !is SuccessResult) break
        }
        return result
    }

    /**
     * Every call made through this helper shares one log label, so its messages don't say which
     * endpoint failed.
     */
    private suspend fun <T> call(request: suspend () -> retrofit2.Response<T>): ApiResult = responseResult("favourite request", request)

    private companion object {
        // The page size requested for every shared-list page.
        const val SHARED_PAGE_SIZE = 20
    }
}
