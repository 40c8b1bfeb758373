// Part of the stand-in for the Peltedor stories SDK (see VerticalFeedItemComponent.kt).
package com.fentavio.peltedor.verticalfeed

class VerticalFeedItemEmojiComponent(
    id: String,
    val emojiCodes: List<String>,
    val selectedEmojiIndex: Int,
    customPayload: String?,
) : VerticalFeedItemComponent(id, VerticalFeedItemComponentType.Emoji, customPayload)
