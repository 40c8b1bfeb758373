/*
 * Supplies the "visitProductDetailPage" source name and the product for a product detail page
 * visit. All three inputs are non-null, so they go to InsiderProductMapper.toInsiderProduct
 * unchanged, with no fallback for the option id or the currency.
 */
package analytics.productevent

import analytics.event4.FirebaseEventSource
import app.util12.InsiderProductMapper
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.pelteno.insider.InsiderProduct

data class ProductDetailPageViewEvent(
    private val productModel: ProductDetailUiModel,
    private val optionId: String,
    private val currency: String,
) : FirebaseEventSource {
    override fun sourceName(): String =
        "visitProductDetailPage"

    override fun product(): InsiderProduct {
        return InsiderProductMapper.toInsiderProduct(
            productModel = productModel,
            optionId = optionId,
            currency = currency
        )
    }
}
