/*
 * Supplies the "add_to_cart" source name and the product for an add-to-cart event, which
 * InsiderProductMapper builds from the detail model, the option id and the currency.
 */
package analytics.productevent

import analytics.event4.FirebaseEventSource
import app.util12.InsiderProductMapper
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.pelteno.insider.InsiderProduct

data class ItemAddedToCartEvent(
    private val productDetailUiModel: ProductDetailUiModel,
    private val optionId: String?,
    private val title: String?,
    private val currency: String?
) : FirebaseEventSource {
    override fun sourceName(): String =
        "add_to_cart"

    override fun product(): InsiderProduct {
        // Calling toString on a null optionId gives the text "null", and a null currency falls
        // back to an empty string.
        return InsiderProductMapper.toInsiderProduct(
            productModel = productDetailUiModel,
            optionId = optionId.toString(),
            currency = currency ?: ""
        )
    }
}
