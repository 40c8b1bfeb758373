// Part of the stand-in for the Peltedor stories SDK (see StoryComponent.kt).
package com.fentavio.peltedor

class StoryRatingComponent(
    id: String,
    val emojiCode: String?,
    val rating: Int,
    payload: String?,
) : StoryComponent(id, StoryComponentType.Rating, payload)
