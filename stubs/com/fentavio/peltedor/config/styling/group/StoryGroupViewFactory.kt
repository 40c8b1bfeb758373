// Part of the stand-in for the Peltedor stories SDK (see ../../../EnumDeserializer.kt): the factory the
// app hands the SDK for the views that show a group in the stories' bar.
package com.fentavio.peltedor.config.styling.group

abstract class StoryGroupViewFactory {
    abstract fun createView(): StoryGroupView
}
