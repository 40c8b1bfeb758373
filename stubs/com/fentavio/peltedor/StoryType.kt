// Part of the stand-in for the Peltedor stories SDK (see EnumDeserializer.kt): the kind of a story.
package com.fentavio.peltedor

enum class StoryType {
    Image, Video, LongVideo, Live;

    object StoryTypeDeserializer : EnumDeserializer<StoryType>("StoryType", entries, Image)
}
