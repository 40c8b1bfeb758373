package app.product.result

import com.lcw.feature.product.domain.model.product.ProductDetailUiModel

/** The product that a barcode search found, mapped for the product detail screen. */
data class ProductDetailResult(val productDetail: ProductDetailUiModel)
