// Stand-ins for Firebase Crashlytics' custom keys map and its metadata store (the app keeps the keys
// in memory; see stubs/androidx/compose/foundation/lazy/layout/h1_2.kt) under the shrinker's names, as
// app/peltedor/ui2/DispatchRunnable.kt (kind 20) flushes a session's keys: e_2.a holds the keys; h_2.h
// keeps the last keys written per session (user keys and internal keys apart).
@file:Suppress("ClassName")

package xl

class e_2 {
    @JvmField
    val a: MutableMap<String, String> = LinkedHashMap()
}

class h_2 {
    /** The keys written, by session id and whether they are internal. */
    @JvmField
    val written: MutableMap<Pair<String, Boolean>, Map<String, String>> = LinkedHashMap()

    fun h(keys: Map<String, String>, sessionId: String, isInternal: Boolean) {
        written[sessionId to isInternal] = keys
    }
}
