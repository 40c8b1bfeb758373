// Stand-ins for ExoPlayer's network type observer registration and its Util (shrunk names in the
// player's decompiled parts), as app/peltedor/ui2/DispatchRunnable.kt (kind 14) tells a bandwidth
// meter of a new network type: o_2 holds the listener weakly ([a]) and the observer ([c], whose j is
// the network type); x_2.a_3 is the SDK level.
@file:Suppress("ClassName")

package w6

import android.os.Build
import java.lang.ref.WeakReference

class o_2(listener: Any, @JvmField val c: Observer) {
    @JvmField
    val a = WeakReference<Any>(listener)

    class Observer {
        @JvmField
        var networkType = 0

        fun j(): Int = networkType
    }
}

object x_2 {
    @JvmField
    val a_3: Int = Build.VERSION.SDK_INT
}
