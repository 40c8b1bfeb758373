// Part of the stand-in for the Peltedor stories SDK (see StoryComponent.kt).
package com.fentavio.peltedor

class StoryPollComponent(
    id: String,
    val title: String?,
    val options: List<String>?,
    val selectedOptionIndex: Int,
    payload: String?,
) : StoryComponent(id, StoryComponentType.Poll, payload)
