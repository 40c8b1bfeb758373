// Part of the stand-in for the Peltedor stories SDK (see EnumDeserializer.kt): the kind of a story group.
package com.fentavio.peltedor

enum class StoryGroupType {
    Default, Live, Ad, Redirect, AUTOMATED_TELVETEC;

    object StoryGroupTypeDeserializer :
        EnumDeserializer<StoryGroupType>("StoryGroupType", entries, Default)
}
