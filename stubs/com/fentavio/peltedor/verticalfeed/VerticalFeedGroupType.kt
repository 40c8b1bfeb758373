// Part of the stand-in for the Peltedor stories SDK (see ../EnumDeserializer.kt): the kind of a
// vertical feed group (one for each kind of story group).
package com.fentavio.peltedor.verticalfeed

enum class VerticalFeedGroupType { Default, Live, Ad, Redirect, AUTOMATED_TELVETEC }
