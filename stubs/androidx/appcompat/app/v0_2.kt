// The shrinker's name for appcompat's ToolbarActionBar as its menu callback reads it: the decor
// toolbar (a) and the window callback (b), package-private fields of the real class, and its
// menu (q: the decor toolbar's).
package androidx.appcompat.app

import android.view.Menu
import android.view.Window
import androidx.appcompat.widget.DecorToolbar

class v0_2(@JvmField val a: DecorToolbar, @JvmField val b: Window.Callback) {
    fun q(): Menu = a.menu
}
