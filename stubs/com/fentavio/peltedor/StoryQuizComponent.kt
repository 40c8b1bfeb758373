// Part of the stand-in for the Peltedor stories SDK (see StoryComponent.kt).
package com.fentavio.peltedor

class StoryQuizComponent(
    id: String,
    text: String?,
    val options: List<String>?,
    correctOption: Int?,
    selectedOption: Int,
    payload: String?,
) : StoryComponent(id, StoryComponentType.Quiz, payload) {
    val title: String? = text
    val rightAnswerIndex: Int? = correctOption
    val selectedOptionIndex: Int = selectedOption
}
