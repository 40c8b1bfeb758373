/*
 * Action for a product tap. Its ids and title become a navigation event, and its event info feeds
 * the select-item analytics.
 */
package app.productdetail

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

internal data class OnProductDetailClick(
    val optionId: Long,
    val modelId: Long,
    val title: String,
    val productEventInfo: ProductEventInfoUiModel,
) : UiMarker
