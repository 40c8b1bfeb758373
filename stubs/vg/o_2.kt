// Stand-in for the stories SDK's story view under the shrinker's names, as
// app.callbacks2.DispatchTask kind 23 adds a layer view to it: whether it is released (y), its
// loaded story (j) and the story's group (d, its type g).
package vg

import android.content.Context
import android.widget.FrameLayout
import com.fentavio.peltedor.StoryGroupType

class o_2(context: Context) : FrameLayout(context) {
    class Group(@JvmField val g: StoryGroupType?)

    @JvmField var y: Boolean = false
    @JvmField var j: Any? = null
    @JvmField var d: Group? = null
}
