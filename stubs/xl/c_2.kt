// Stand-in for Firebase Crashlytics' event metadata under the shrinker's name: the session id, the
// time in seconds and the custom keys (app.callbacks2.DispatchTask kind 25).
package xl

class c_2(@JvmField val a: String, @JvmField val b: Long, @JvmField val c: Map<*, *>)
