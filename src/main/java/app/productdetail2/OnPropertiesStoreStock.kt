/*
 * Product event that asks for store stock, carrying the product's detail model.
 */
package app.productdetail2

import com.lcw.feature.product.domain.model.product.ProductDetailUiModel

data class OnPropertiesStoreStock(
    val productDetailUiModel: ProductDetailUiModel,
) : ProductEvent
