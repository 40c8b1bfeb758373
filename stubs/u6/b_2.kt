// Stand-in for the shrinker's merge of ExoPlayer's audio manager holder with a clamp helper: the
// app's AudioManager (a_3), which app.callbacks2.DispatchTask kind 18 sets on its background thread,
// and a value clamped to a range (g for ints, f for floats: app/util/UiMath.kt, ZoomScaleAnimation).
@file:Suppress("ClassName")

package u6

import android.media.AudioManager

object b_2 {
    @JvmField
    @Volatile
    var a_3: AudioManager? = null

    @JvmStatic
    fun g(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun f(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
