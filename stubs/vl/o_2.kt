// Stand-in for Firebase Crashlytics (not served here) under the shrinker's names, as
// app.callbacks2.DispatchTask kind 25 records a non-fatal exception: its core (g) with the current
// session (n, whether it has ended: e), the open session's id (e()) and the controller (m) that
// keeps the non-fatal events (j).
package vl

import java.util.concurrent.atomic.AtomicBoolean
import xl.c_2

class o_2(@JvmField val g: Core = Core())

class Core {
    class Session(@JvmField val id: String) {
        @JvmField val e = AtomicBoolean(false)
    }

    /** A non-fatal event as the controller keeps it. */
    class NonFatal(val error: Throwable, val thread: Thread, val type: String, val metadata: c_2, val fatal: Boolean)

    class Controller {
        val events = java.util.concurrent.CopyOnWriteArrayList<NonFatal>()

        fun j(error: Throwable, thread: Thread, type: String, metadata: c_2, fatal: Boolean) {
            events.add(NonFatal(error, thread, type, metadata, fatal))
        }
    }

    @JvmField @Volatile var n: Session? = null
    @JvmField val m = Controller()

    fun e(): String? = n?.takeIf { !it.e.get() }?.id
}
