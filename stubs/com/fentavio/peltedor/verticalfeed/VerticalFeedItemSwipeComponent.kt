// Part of the stand-in for the Peltedor stories SDK (see VerticalFeedItemComponent.kt).
package com.fentavio.peltedor.verticalfeed

import com.fentavio.peltedor.data.managers.product.STRProductItem

class VerticalFeedItemSwipeComponent(
    id: String,
    val text: String?,
    val actionUrl: String?,
    val products: List<STRProductItem>?,
    customPayload: String?,
) : VerticalFeedItemComponent(id, VerticalFeedItemComponentType.SwipeAction, customPayload)
