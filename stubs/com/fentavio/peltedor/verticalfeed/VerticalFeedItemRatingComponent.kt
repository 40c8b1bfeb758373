// Part of the stand-in for the Peltedor stories SDK (see VerticalFeedItemComponent.kt).
package com.fentavio.peltedor.verticalfeed

class VerticalFeedItemRatingComponent(
    id: String,
    val emojiCode: String?,
    val rating: Int,
    customPayload: String?,
) : VerticalFeedItemComponent(id, VerticalFeedItemComponentType.Rating, customPayload)
