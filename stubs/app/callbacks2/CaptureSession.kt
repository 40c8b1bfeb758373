// Stand-in for CameraX's camera2 capture session and the repository of its sessions, under the
// shrinker's member names, as app.adapter2.CallbackAdapter's failure callback reads them: the
// session's lock, its deferrable surfaces, its close notifier and the repository.
package app.callbacks2

class CaptureSession(@JvmField val repository: CaptureSessionRepository) {
    @JvmField val lock = Any()

    /** The surfaces the session holds a use count of, until it releases them. */
    @JvmField var surfaces: List<*>? = null

    @JvmField val closeNotifier = CloseNotifier()
}

/** Tells whether the session has closed. */
class CloseNotifier {
    @Volatile var closed = false
        private set

    fun notifyClosed() {
        closed = true
    }
}

/** The open and closing sessions ([c], [e]) under their lock [b]. */
class CaptureSessionRepository {
    @JvmField val b = Any()
    @JvmField val c = LinkedHashSet<Any?>()
    @JvmField val e = LinkedHashSet<Any?>()

    /** A session has closed: it is no longer open. */
    fun g(session: Any?) {
        synchronized(b) { c.remove(session) }
    }
}
