package analytics.productevent

import analytics.event4.FirebaseEventSource
import app.insider.InsiderProductMapper
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.pelteno.insider.InsiderProduct

data class ProductDetailPageViewEvent(
    private val productModel: ProductDetailUiModel,
    private val optionId: String,
    private val currency: String,
) : FirebaseEventSource {
    override fun getEventName(): String =
        "visitProductDetailPage"

    /**
     * All three inputs are non-null here, so they reach the mapper without the "null" or
     * empty-string fallbacks the cart event uses.
     */
    override fun getInsiderProduct(): InsiderProduct {
        return InsiderProductMapper.toInsiderProduct(
            productDetailUiModel = productModel,
            optionId = optionId,
            currency = currency
        )
    }
}
