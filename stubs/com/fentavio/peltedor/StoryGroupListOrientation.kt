// Part of the stand-in for the Peltedor stories SDK (see EnumDeserializer.kt): how a list of story
// groups is laid out.
package com.fentavio.peltedor

enum class StoryGroupListOrientation {
    Horizontal, Vertical;

    object StoryGroupListOrientationDeserializer :
        EnumDeserializer<StoryGroupListOrientation>("StoryGroupListOrientation", entries, Horizontal)
}
