// Part of the stand-in for the Peltedor stories SDK (see EnumDeserializer.kt): a group's own colours
// and badge (ARGB ints).
package com.fentavio.peltedor

class StoryGroupStyle(
    val borderUnseenColors: List<Int>?,
    val textUnseenColor: Int?,
    val badge: StoryGroupBadgeStyle?,
)
