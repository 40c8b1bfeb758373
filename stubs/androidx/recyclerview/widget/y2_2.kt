// Stand-in for Firebase Crashlytics' list of a session's rollout assignments, which the shrinker
// moved under this name: it keeps up to [maxSize] of them in memory.
package androidx.recyclerview.widget

class y2_2(val maxSize: Int, marker: Byte) {
    val assignments = ArrayList<Any>()

    // The shrinker also moved a regex cache under this name (app.adapter2.CallbackAdapter): its size
    // limit and its access-ordered map (app.cache4.LruMap).
    @JvmField
    var b: Int = 0

    @JvmField
    var c: Any? = null
}
