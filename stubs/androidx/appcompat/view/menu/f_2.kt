// Stand-in for the shrinker's merged three- and four-capture runnable under f_2 in appcompat's menu
// package: its captures, the outer object first, are e, c, d and b. Kind 0 is appcompat's
// package-private delayed hover action of a cascading menu: it closes the menu shown after the
// hovered one and opens the hovered item's sub-menu. The camera view library's auto focus request
// (e the engine, c the gesture, d the point) is only read by app.runner.BackgroundTask kinds 16, 17
// and 19.
package androidx.appcompat.view.menu

import android.view.MenuItem

class f_2(
    @JvmField val e: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val b: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val item = d as MenuItem
        (c as g_2?)?.b?.close(false)
        if (item.isEnabled && item.hasSubMenu()) {
            (b as MenuBuilder).performItemAction(item, 4)
        }
    }
}
