/*
 * Search event value with a product box model plus its item position and component position.
 */
package search

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class OnWidgetProductFavoriteClick(
    val productBoxUiModel: ProductBoxUiModel,
    val position: Int,
    val componentPosition: Int
) : SearchEvent
