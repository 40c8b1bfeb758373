/*
 * Widget payload with an optional count, title, recommendation info and a product list whose
 * entries may themselves be null.
 */
package widget

import kotlinx.serialization.Serializable
import product.dto.ProductDto

@Serializable
data class WidgetInfoResult (
    val count: Int? = null,
    val items: List<ProductDto?>? = null,
    val widgetTitle: String? = null,
    val recommendationInfoModel: RecommendationInfoModel? = null,
)
