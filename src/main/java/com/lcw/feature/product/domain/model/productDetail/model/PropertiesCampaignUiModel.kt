/*
 * Parcelable holder for a campaign section's title, message and campaign entries.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PropertiesCampaignUiModel constructor(
    val title: String,
    val infoMessage: String,
    val campaignList: List<LormeVexInfoUiModel>,
) : Parcelable {
    /**
     * Gives empty strings and an empty campaign list.
     */
    constructor() : this("", "", listOf())
}
