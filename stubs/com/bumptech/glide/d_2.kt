// Stand-in: an app helper that the shrinker merged into Glide's package under the name d_2 (not a
// Glide class), as the stories' bars (app/reels, app/dispatch8) call it.
package com.bumptech.glide

import android.view.View

object d_2 {
    /** Whether [view] lays out right to left (its start is on the right). */
    @JvmStatic
    fun e(view: View): Boolean = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
