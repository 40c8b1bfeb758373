/*
 * Holds the single campaign model rendered by the campaign list screen.
 */
package lormevex

import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCampaignUiModel

data class LormeVexUiState(
    val lormeVex: PropertiesCampaignUiModel,
)
