// Part of the stand-in for the Peltedor stories SDK (see ../EnumDeserializer.kt): a vertical feed
// group's own colours and badge (ARGB ints), as StoryGroupStyle holds them.
package com.fentavio.peltedor.verticalfeed

class VerticalFeedGroupStyle(
    val borderUnseenColors: List<Int>?,
    val textUnseenColor: Int?,
    val badge: VerticalFeedGroupBadgeStyle?,
)
