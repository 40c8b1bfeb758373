// Part of the stand-in for the Peltedor stories SDK (see StoryComponent.kt).
package com.fentavio.peltedor

class StoryImageQuizComponent(
    id: String,
    val title: String?,
    val options: List<String>?,
    val rightAnswerIndex: Int?,
    val selectedOptionIndex: Int,
    payload: String?,
) : StoryComponent(id, StoryComponentType.ImageQuiz, payload)
