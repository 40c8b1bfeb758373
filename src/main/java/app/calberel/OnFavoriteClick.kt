/*
 * UI action for a favorite tap, carrying the product and its list position.
 */
package app.calberel

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class OnFavoriteClick(val product: ProductBoxUiModel, val position: Int) : CalbeRelUiAction
