package basket

import api.ApiResult
import app.checkout.coroutines.ProductDetailRepository
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Puts the product that the body-size explorer found into the basket (the explore result's button). */
class BasketArgs @Inject constructor(private val detailRepository: ProductDetailRepository) {

    /** One of the size found for [product] (its selected body size), in the product's colour. */
    fun addToBasket(product: ProductDetailUiModel): Flow<ApiResult> = flow {
        emit(detailRepository.addToCart(product.selectedBodySize.id, product.modelId, product.optionId))
    }

    /**
     * The size [productId] the explorer selected, of the product's model and colour, put into the basket (the
     * explore result's load, ProviderFactory kind 14); no selection sends 0.
     */
    fun loadDetails(productId: Long?, modelId: Long, optionId: Long): Flow<ApiResult> = flow {
        emit(detailRepository.addToCart(productId ?: 0L, modelId, optionId))
    }
}
