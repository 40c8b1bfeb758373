// Stand-in for a shrunk class of outside code, with what each of its readers uses: the app's
// AudioManager (a_3), which app.callbacks2.DispatchTask kind 18 sets on its background thread; a value
// clamped to a range (g for ints, f for floats: app/util/UiMath.kt, ZoomScaleAnimation); and an info
// log line (p), as app/support/AppUtils.kt's logCredential writes it.
@file:Suppress("ClassName")

package u6

import android.media.AudioManager
import android.util.Log

object b_2 {
    @JvmField
    @Volatile
    var a_3: AudioManager? = null

    @JvmStatic
    fun g(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun f(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun p(tag: String, message: String?) {
        Log.i(tag, message.orEmpty())
    }
}
