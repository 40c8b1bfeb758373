// Part of the stand-in for the Peltedor stories SDK (see EnumDeserializer.kt): a story group as the
// SDK hands it to the app's listeners.
package com.fentavio.peltedor

class StoryGroup(
    val uniqueId: String,
    val title: String,
    val iconUrl: String?,
    val iconVideoUrl: String?,
    val iconVideoThumbnailUrl: String?,
    val index: Int,
    val seen: Boolean,
    val stories: List<Story>,
    val pinned: Boolean,
    val type: StoryGroupType,
    val style: StoryGroupStyle?,
    val name: String?,
    val nudge: Boolean,
)
