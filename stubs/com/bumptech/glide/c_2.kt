// Stand-in: app values that the shrinker merged into Glide's package under the name c_2 (not a Glide
// class), as the stories' over-scroll (og/SnapBackState.kt) reads them, and CameraX's main-thread check.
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

        /** CameraX's check that the caller is on the main thread (SwitchRunnable, TaskRouter). */
        @JvmStatic
        fun d() {
            check(android.os.Looper.getMainLooper().isCurrentThread) { "Not in application's main thread" }
        }
    }
}
