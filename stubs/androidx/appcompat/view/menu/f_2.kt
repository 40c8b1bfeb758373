// Stand-in for appcompat's package-private delayed hover action of a cascading menu under the
// shrinker's name: it closes the menu shown after the hovered one and opens the hovered item's
// sub-menu.
package androidx.appcompat.view.menu

import android.view.MenuItem

class f_2(
    private val owner: Any?,
    private val nextInfo: g_2?,
    private val item: MenuItem,
    private val menu: MenuBuilder,
    private val kind: Int,
) : Runnable {
    override fun run() {
        nextInfo?.b?.close(false)
        if (item.isEnabled && item.hasSubMenu()) {
            menu.performItemAction(item, 4)
        }
    }
}
