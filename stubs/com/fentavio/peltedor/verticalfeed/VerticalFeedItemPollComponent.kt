// Part of the stand-in for the Peltedor stories SDK (see VerticalFeedItemComponent.kt).
package com.fentavio.peltedor.verticalfeed

class VerticalFeedItemPollComponent(
    id: String,
    val title: String?,
    val options: List<String>?,
    val selectedOptionIndex: Int,
    customPayload: String?,
) : VerticalFeedItemComponent(id, VerticalFeedItemComponentType.Poll, customPayload)
