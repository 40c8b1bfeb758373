// Stand-ins for the stories SDK's layer view and its safe frame under the shrinker's names, as
// app.callbacks2.DispatchTask kind 23 lays a story's layers out: the frame's size and offset, and
// the layer view that keeps the frame (setSafeFrame) and lays itself out (o).
package bg

import android.content.Context
import android.widget.FrameLayout

class y_2(@JvmField val size: Pair<Float, Float>, @JvmField val offset: Pair<Float, Float>)

class c_2(context: Context) : FrameLayout(context) {
    @JvmField var safeFrame: y_2? = null

    fun `setSafeFrame$peltedor_release`(frame: y_2) {
        safeFrame = frame
    }

    /** Lays the layers out again in the safe frame. */
    fun o() {
        requestLayout()
    }
}
