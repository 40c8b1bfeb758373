// Stand-in for Firebase Crashlytics' map of a session's custom keys (the user's or the internal
// ones), which the shrinker moved under this name: it keeps the keys in memory.
package androidx.compose.foundation.lazy.layout

class h1_2(val owner: Any, val isInternal: Boolean) {
    val keys = LinkedHashMap<String, String>()

    /** The user metadata the keys belong to (a bm.d_2), whether they are internal, the keys map and
     *  whether it changed since it was last written (the mark), and the write queued. */
    @JvmField val d: Any = owner
    @JvmField val a_3: Boolean = isInternal
    @JvmField val b = java.util.concurrent.atomic.AtomicMarkableReference<Any?>(xl.e_2(), false)
    @JvmField val c = java.util.concurrent.atomic.AtomicReference<Any?>(null)
}
