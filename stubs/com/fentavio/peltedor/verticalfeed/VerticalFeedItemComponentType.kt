// Part of the stand-in for the Peltedor stories SDK (see ../EnumDeserializer.kt): the kind of a layer
// on a vertical feed item (one for each StoryComponentType).
package com.fentavio.peltedor.verticalfeed

enum class VerticalFeedItemComponentType {
    Text, Image, Video, LongVideo, Countdown, Quiz, ImageQuiz, Poll, Emoji, Rating, PromoCode,
    SwipeAction, ButtonAction, ProductTag, ProductCard, ProductCatalog, Comment,
}
