// Stand-in for ExoPlayer's progressive media period under the shrinker's names, as
// app.callbacks2.DispatchTask kind 4 sets its seek map: the seek map (x), the duration (y), whether it
// is live (z), its data type (A), whether its length is known (E), its stream metadata (q), its
// listener (g: its seekability, liveness and duration), whether it is released (u) and its prepare step (y()).
package sd

import fe.s_2

class x_2(@JvmField val g: Listener) {
    /** Hears the source's duration, seekability and liveness. */
    fun interface Listener {
        fun q(isSeekable: Boolean, isLive: Boolean, durationUs: Long)
    }

    @JvmField var x: s_2? = null
    @JvmField var y: Long = -9223372036854775807L
    @JvmField var z: Boolean = false
    @JvmField var A: Int = 1
    @JvmField var E: Boolean = false
    @JvmField var q: Any? = null
    @JvmField var u: Boolean = false
    @JvmField var prepared: Boolean = false

    /** Prepares once the seek map is known. */
    fun y() {
        if (!u && !prepared && x != null) prepared = true
    }
}
