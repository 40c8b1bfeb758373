// Part of the stand-in for the Peltedor stories SDK (see StoryComponent.kt).
package com.fentavio.peltedor

class StoryCommentComponent(
    id: String,
    val text: String?,
    payload: String?,
) : StoryComponent(id, StoryComponentType.Comment, payload)
