// Part of the stand-in for the Peltedor stories SDK (see VerticalFeedItemComponent.kt).
package com.fentavio.peltedor.verticalfeed

class VerticalFeedItemQuizComponent(
    id: String,
    val title: String?,
    val options: List<String>?,
    val rightAnswerIndex: Int?,
    val selectedOptionIndex: Int,
    customPayload: String?,
) : VerticalFeedItemComponent(id, VerticalFeedItemComponentType.Quiz, customPayload)
