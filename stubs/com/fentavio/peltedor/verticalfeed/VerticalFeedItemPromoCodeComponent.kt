// Part of the stand-in for the Peltedor stories SDK (see VerticalFeedItemComponent.kt).
package com.fentavio.peltedor.verticalfeed

class VerticalFeedItemPromoCodeComponent(
    id: String,
    val text: String?,
    customPayload: String?,
) : VerticalFeedItemComponent(id, VerticalFeedItemComponentType.PromoCode, customPayload)
