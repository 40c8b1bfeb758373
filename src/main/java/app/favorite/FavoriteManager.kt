package app.favorite

import api.failureResult
import api.responseResult
import api.ApiResult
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
