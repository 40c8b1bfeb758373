// Part of the stand-in for the Peltedor stories SDK (see ../EnumDeserializer.kt): a story group as
// the vertical feed hands it to the app's listeners (the fields of StoryGroup, its stories as items).
package com.fentavio.peltedor.verticalfeed

class VerticalFeedGroup(
    val uniqueId: String,
    val title: String,
    val iconUrl: String?,
    val iconVideoUrl: String?,
    val iconVideoThumbnailUrl: String?,
    val index: Int,
    val seen: Boolean,
    val feedItems: List<VerticalFeedItem>,
    val pinned: Boolean,
    val type: VerticalFeedGroupType,
    val style: VerticalFeedGroupStyle?,
    val name: String?,
    val nudge: Boolean,
)
