package app.favorite

import api.failureResult
import api.responseResult
import api.ApiResult
import api.SuccessResult
import app.favorite2.StateFavorite
import app.functions.ProductSource
import app.session4.FavoriteOptionStore
import com.lcw.feature.favorite.data.service.favorite.FavoriteService
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import favorite.model.AddOrRemoveFavoriteRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

/**
 * The customer's favourite options as the app keeps them (FavoriteOptionStore); with the favourite
 * service, a product list's heart taps add or remove the product on the server too.
 */
class FavoriteManager(
    internal val store: FavoriteOptionStore,
    private val favoriteService: FavoriteService? = null,
) {
    /** Forgets every favourite, as a log-out does. */
    fun clear() {
        store.saveFavoriteOptions(emptyList())
    }

    /** How many options are kept as favourites (the favourites edit screen's subtitle). */
    val favoriteCount: StateFlow<Int>
        get() = MutableStateFlow(store.getFavoriteOptions().size)

    /** Whether the option is among the kept favourites (the basket rows' heart icons). */
    fun isFavorite(optionId: Long): Boolean = optionId in store.getFavoriteOptions()

    /** The same check under the name the VelneRio list's callback calls it by. */
    fun getFavoriteStatus(optionId: Long): Boolean = isFavorite(optionId)

    /**
     * Adds [product] to the customer's favourites on the server, or removes it when its option is
     * already kept; one result. Without the service the call fails.
     */
    fun toggleFavorite(product: ProductBoxUiModel): Flow<ApiResult> = flow {
        val service = favoriteService
        emit(
            if (service == null) {
                failureResult(IllegalStateException("no favourite service"))
            } else {
                responseResult("favourite request") {
                    val request = AddOrRemoveFavoriteRequest(
                        optionId = product.optionId,
                        modelId = product.productId,
                        supplierId = product.supplierId,
                        optionRef = product.optionRef,
                    )
                    if (isFavorite(product.optionId)) service.removeFavorite(request) else service.addFavorite(request)
                }
            }
        )
    }

    /** The state each option's heart took as the server last answered a tap on it (the similar products sheet). */
    private val answered = mutableMapOf<Long, Boolean>()

    /**
     * A heart tap on [source]'s product: the server adds it to the favourites, or removes it when its
     * option is kept already; the state it takes, or the error.
     */
    fun getProductState(source: ProductSource): Flow<StateFavorite<ProductState>> = flow {
        val service = favoriteService ?: return@flow emit(StateFavorite.Error(IllegalStateException("no favourite service")))
        val favorite = isFavorite(source.optionId)
        val request = AddOrRemoveFavoriteRequest(optionId = source.optionId, modelId = source.modelId, supplierId = source.supplierId)
        val result = responseResult("favourite request") { if (favorite) service.removeFavorite(request) else service.addFavorite(request) }
        if (result is SuccessResult) {
            answered[source.optionId] = !favorite
            emit(StateFavorite.Success(ProductState(productInFavorite = !favorite)))
        } else {
            emit(StateFavorite.Error((result as? api.Failure)?.exception ?: IllegalStateException("favourite request failed")))
        }
    }

    /** Once the tap is answered: the kept options follow the state the server gave [optionId] (its heart is at [position]). */
    fun updateFavoriteState(optionId: Long, position: Int) {
        val favorite = answered.remove(optionId) ?: return
        val options = store.getFavoriteOptions()
        store.saveFavoriteOptions(if (favorite) options + optionId else options - optionId)
    }

    /** After the server took the toggle: the kept options and the product's heart follow it. */
    fun onFavoriteChanged(product: ProductBoxUiModel) {
        val options = store.getFavoriteOptions()
        val nowFavorite = product.optionId !in options
        store.saveFavoriteOptions(if (nowFavorite) options + product.optionId else options - product.optionId)
        product.isFavorite = nowFavorite
    }

    /** After the server refused the toggle: the product's heart shows the kept state again ([position] is its row). */
    fun onFavoriteFailed(product: ProductBoxUiModel, position: Int) {
        product.isFavorite = isFavorite(product.optionId)
    }
}
