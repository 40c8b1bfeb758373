// Part of the stand-in for the Peltedor stories SDK (see EnumDeserializer.kt): the kind of a layer
// on a story.
package com.fentavio.peltedor

enum class StoryComponentType {
    Text, Image, Video, LongVideo, Countdown, Quiz, ImageQuiz, Poll, Emoji, Rating, PromoCode,
    SwipeAction, ButtonAction, ProductTag, ProductCard, ProductCatalog, Comment,
}
