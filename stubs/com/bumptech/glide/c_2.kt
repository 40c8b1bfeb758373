// Stand-in: app values that the shrinker merged into Glide's package under the name c_2 (not a Glide
// class), as the stories' over-scroll (og/SnapBackState.kt) reads them, the side bar's count format, and
// CameraX's main-thread check.
package com.bumptech.glide

class c_2 {
    companion object {
        /** The translation a list snaps back to after an over-scroll (its rest position). */
        @JvmField
        var c: Float = 0f

        /**
         * The direction in which a pulled list snaps straight back: pulls past the end (negative)
         * when set, past the start (positive) when not; a pull the other way bounces first.
         */
        @JvmField
        var d: Boolean = false

        /** A count as the reels' side bar shows it: 999, 1.2K, 3.4M. */
        @JvmStatic
        fun a(count: Long): String = when {
            count >= 1_000_000 -> String.format(java.util.Locale.US, "%.1fM", count / 1_000_000.0)
            count >= 1_000 -> String.format(java.util.Locale.US, "%.1fK", count / 1_000.0)
            else -> count.toString()
        }

        /** CameraX's check that the caller is on the main thread (SwitchRunnable, TaskRouter). */
        @JvmStatic
        fun d() {
            check(android.os.Looper.getMainLooper().isCurrentThread) { "Not in application's main thread" }
        }
    }
}
