/*
 * Gson parses this response into card templates, the DijitalCardType price options, a product id,
 * rule text lines and a terms link, and every field except the link is nullable.
 */
package com.belrator.android.network.model.gift

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity

data class GiftCardModelEntity(
    @SerializedName("dijitalCardTemplates")
    val dijitalCardTemplates: List<DijitalCardTemplate>?,
    @SerializedName("dijitalCardTypes")
    val dijitalCardTypes: List<DijitalCardType>?,
    @SerializedName("productId")
    val productId: Int?,
    @SerializedName("rulesList")
    val rulesList: List<String>?,
    @SerializedName("giftCardTermsAndConditionsLink")
    val giftCardTermsAndConditionsLink:String
) : BaseEntity()
