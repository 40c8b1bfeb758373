// Part of the stand-in for the Peltedor stories SDK (see ../../../EnumDeserializer.kt): the view that
// shows one group in the stories' bar; the SDK fills it with each group it shows (none for an empty
// slot).
package com.fentavio.peltedor.config.styling.group

import android.content.Context
import android.widget.FrameLayout
import com.fentavio.peltedor.StoryGroup

abstract class StoryGroupView(context: Context) : FrameLayout(context) {
    abstract fun populateView(group: StoryGroup?)
}
