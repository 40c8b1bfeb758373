// Stand-in for Firebase Crashlytics' installation id holder under the shrinker's name, as
// app.callbacks2.DispatchTask kind 24 hands it the Firebase installation id (c).
package vl

class k_2 {
    @Volatile var fid: String? = null
        private set
    @Volatile var fromCache: Boolean = false
        private set

    fun c(fid: String, fromCache: Boolean) {
        this.fid = fid
        this.fromCache = fromCache
    }
}
