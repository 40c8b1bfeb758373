// Stand-in for the default initializer a location.cache.FileCacheStore of kind 7 makes lazy (a merged
// library constant under the shrinker's name): the main-thread handler that the store's progress
// poll (app.selectproduct.MainThreadTask kind 7) reposts itself on.
package defaults

import android.os.Handler
import android.os.Looper

object Defaults {
    @JvmField
    val INITIALIZER: () -> Any? = { Handler(Looper.getMainLooper()) }
}
