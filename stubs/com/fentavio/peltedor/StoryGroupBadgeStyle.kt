// Part of the stand-in for the Peltedor stories SDK (see EnumDeserializer.kt): the badge on a group's
// cover (its text, ARGB colours, end time and text template).
package com.fentavio.peltedor

class StoryGroupBadgeStyle(
    val text: String?,
    val textColor: Int?,
    val backgroundColor: Int?,
    val endTime: Long?,
    val template: String?,
)
