// Stand-ins for ExoPlayer's bandwidth meter and its sliding percentile (shrunk names in the player's
// decompiled parts), as app/peltedor/ui2/DispatchRunnable.kt (kind 14) resets the meter on a new
// network type: e_2 is the meter's network listener, [e_2.a] the meter.
@file:Suppress("ClassName")

package n7

import android.content.Context

class e_2(@JvmField val a: BandwidthMeter)

class BandwidthMeter(@JvmField val a_3: Context?) {
    /** The network type, whether a change resets the estimate, the country. */
    @JvmField var n = 0
    @JvmField var e = true
    @JvmField var o: String? = null
    /** The bitrate estimate. */
    @JvmField var l = 0L
    /** Streams open, the sample's start, bytes and the totals. */
    @JvmField var g = 0
    @JvmField var h = 0L
    @JvmField var i = 0L
    @JvmField var j = 0L
    @JvmField var k = 0L
    @JvmField val f = SlidingPercentile()

    /** The events told: elapsed time, bytes, bitrate. */
    @JvmField val events: MutableList<Triple<Int, Long, Long>> = ArrayList()

    /** The first estimate for a network type (1,000,000 bits per second whatever the type). */
    fun a(networkType: Int): Long = 1_000_000L

    fun b(elapsedMs: Int, bytes: Long, bitrate: Long) {
        events += Triple(elapsedMs, bytes, bitrate)
    }

    class SlidingPercentile {
        @JvmField val a: ArrayList<Any?> = ArrayList()
        @JvmField var c = -1
        @JvmField var d = 0
        @JvmField var e = 0
    }
}
