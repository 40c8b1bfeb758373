/*
 * Event carrying a favourite-clicked product box and its list position.
 */
package velnerio

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class OnProductItemFavouriteClick(
    val product: ProductBoxUiModel,
    val position: Int,
) : ProductEvent
