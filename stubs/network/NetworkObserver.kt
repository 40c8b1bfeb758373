// Stand-in for Coil's network observer (internal in the served library), as
// location.cache.FileCacheStore's system callbacks (kind 6) hold it for an image loader: it keeps
// whether the device is online and stops listening when the callbacks shut down.
package network

import android.content.Context
import android.net.ConnectivityManager
import loader.Loader

class NetworkObserver(@JvmField val owner: Any?, @JvmField val loader: Loader?) {
    @Volatile
    var isShutdown = false
        private set

    /** Whether [context]'s device has a network now (false once shut down). */
    fun isOnline(context: Context): Boolean {
        if (isShutdown) return false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return true
        return manager.activeNetwork != null
    }

    fun shutdown(context: Context) {
        isShutdown = true
    }
}
