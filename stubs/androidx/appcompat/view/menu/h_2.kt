// Stand-in for appcompat's package-private cascading menu popup under the shrinker's name: the
// handler that runs its delayed sub-menu work ([f]) and the menus it shows, outermost first ([h]).
package androidx.appcompat.view.menu

import android.os.Handler
import android.os.Looper

class h_2(@JvmField val f: Handler = Handler(Looper.getMainLooper())) {
    @JvmField
    val h: MutableList<g_2> = ArrayList()
}
