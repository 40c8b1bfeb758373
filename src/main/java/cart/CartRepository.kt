package cart

import api.ApiResult
import api.SuccessResult
import basket.BasketProductRequest
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The favourites screen's basket adds: a widget's product box, or the basket lines of a listed
 * product; each flow emits what the basket service call ([addBox], [addLines]) answers.
 */
class CartRepository(
    private val addBox: suspend (ProductBoxUiModel) -> Any?,
    private val addLines: suspend (List<BasketProductRequest>) -> Any?,
) {
    fun addProductBoxToCart(product: ProductBoxUiModel): Flow<ApiResult> = flow { emit(SuccessResult(addBox(product))) }

    fun addToCart(items: List<BasketProductRequest>): Flow<ApiResult> = flow { emit(SuccessResult(addLines(items))) }
}
