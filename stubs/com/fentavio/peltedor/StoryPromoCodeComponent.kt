// Part of the stand-in for the Peltedor stories SDK (see StoryComponent.kt).
package com.fentavio.peltedor

class StoryPromoCodeComponent(
    id: String,
    val text: String?,
    payload: String?,
) : StoryComponent(id, StoryComponentType.PromoCode, payload)
