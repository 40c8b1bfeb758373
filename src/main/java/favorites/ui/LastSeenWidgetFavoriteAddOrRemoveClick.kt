/*
 * Item action carrying a last-seen product box, its position and its component position.
 */
package favorites.ui

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class LastSeenWidgetFavoriteAddOrRemoveClick(
    val productBoxUiModel: ProductBoxUiModel,
    val position: Int,
    val componentPosition: Int
) : FavoriteItemAction
