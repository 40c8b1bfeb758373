// Stand-in for Firebase Crashlytics' map of a session's custom keys (the user's or the internal
// ones), which the shrinker moved under this name: it keeps the keys in memory.
package androidx.compose.foundation.lazy.layout

class h1_2(val owner: Any, val isInternal: Boolean) {
    val keys = LinkedHashMap<String, String>()
}
