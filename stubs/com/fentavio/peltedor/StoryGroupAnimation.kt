// Part of the stand-in for the Peltedor stories SDK (see EnumDeserializer.kt): the animation of a
// story group's icon.
package com.fentavio.peltedor

enum class StoryGroupAnimation { Disabled, BorderRotation }
