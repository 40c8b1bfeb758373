/*
 * Product event for a click on the properties campaign row, carrying that row's model.
 */
package app.productdetail2

import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCampaignUiModel

data class OnPropertiesCampaignClick(
    val propertiesCampaignUiModel: PropertiesCampaignUiModel,
) : ProductEvent
