// Part of the stand-in for the Peltedor stories SDK (see StoryComponent.kt).
package com.fentavio.peltedor

class StoryEmojiComponent(
    id: String,
    val emojiCodes: List<String>,
    val selectedEmojiIndex: Int,
    payload: String?,
) : StoryComponent(id, StoryComponentType.Emoji, payload)
