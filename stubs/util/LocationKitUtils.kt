// Stand-ins for Huawei Location Kit's utilities (no registry serves the kit), as
// location.cache.FileCacheStore checks permissions and the location and network switches: each asks
// the platform.
package util

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager

object PermissionUtil {
    @JvmStatic
    fun hasPermission(context: Context?, permission: String): Boolean =
        context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}

object LocationUtil {
    @JvmStatic
    fun isGpsEnabled(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isLocationEnabled
    }
}

object NetworkUtil {
    @JvmStatic
    fun isNetworkEnabled(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetwork != null
    }
}
