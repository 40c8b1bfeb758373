// Part of the stand-in for the Peltedor stories SDK (see ../EnumDeserializer.kt): the badge on a
// vertical feed group's cover (its text, ARGB colours, end time and text template).
package com.fentavio.peltedor.verticalfeed

class VerticalFeedGroupBadgeStyle(
    val text: String?,
    val textColor: Int?,
    val backgroundColor: Int?,
    val endTime: Long?,
    val template: String?,
)
