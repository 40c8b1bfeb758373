package app.product.state

import api.ApiResult
import api.Failure
import api.SuccessResult
import com.lcw.feature.favorite.data.service.favorite.FavoriteService
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import favorite.model.AddOrRemoveFavoriteRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.FormResult
import result.LoadingMode

/** The favourite mark of the search result screen's products, kept by the favourites service. */
class FavoriteRepository @Inject constructor(private val service: FavoriteService) {

    /** Adds [product] to the favourites, or removes it when it is one; the answer is its new mark. */
    fun toggleFavorite(product: ProductBoxUiModel): Flow<ApiResult> = flow {
        val request = AddOrRemoveFavoriteRequest(product.optionId, null, product.modelId, product.supplierId, product.optionRef)
        val response = try {
            if (product.isFavorite) service.removeFavorite(request) else service.addFavorite(request)
        } catch (e: Exception) {
            emit(Failure(LoadingMode.Content, e, listOf(FormResult("UNKNOWN", e.toString()))))
            return@flow
        }
        if (response.isSuccessful) {
            emit(SuccessResult(!product.isFavorite))
        } else {
            val error = IllegalStateException("favourite request failed: HTTP ${response.code()}")
            emit(Failure(LoadingMode.Content, error, listOf(FormResult("UNKNOWN", error.message.orEmpty()))))
        }
    }
}
