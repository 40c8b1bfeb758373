// Part of the stand-in for the Peltedor stories SDK (see VerticalFeedItemComponent.kt).
package com.fentavio.peltedor.verticalfeed

class VerticalFeedItemCommentComponent(
    id: String,
    val text: String?,
    customPayload: String?,
) : VerticalFeedItemComponent(id, VerticalFeedItemComponentType.Comment, customPayload)
