// Stand-in for Compose foundation's scrolling logic (internal in the library) under the shrinker's name, as
// app/util/ViewAnalyticsUtils.kt reads it: its settings (l(), whose e is the scroll orientation), the packed
// offset of a scroll step (p(): x in the high 32 bits, y in the low ones) and whether the direction is
// reversed (q()).
@file:Suppress("ClassName")

package o1

import androidx.compose.foundation.gestures.Orientation

class z_2(
    @JvmField val orientation: Orientation,
    @JvmField val offset: Long,
    @JvmField val reverseDirection: Boolean,
) {
    /** The scrolling settings: their orientation (e). */
    class Settings(@JvmField val e: Orientation)

    fun l(): Settings = Settings(orientation)

    fun p(): Long = offset

    fun q(): Boolean = reverseDirection
}
