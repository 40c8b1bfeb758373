// Stand-in for Huawei UCS's preference helper (the SDK is not served), as app/support/AppUtils.kt
// reads the component's cache headers: the component's preferences in device-protected storage.
package prefs

import android.content.Context
import android.content.SharedPreferences

object PreferenceUtils {
    @JvmStatic
    fun getDeviceProtectedPrefs(context: Context?): SharedPreferences =
        requireNotNull(context).createDeviceProtectedStorageContext()
            .getSharedPreferences("ucscomponent", Context.MODE_PRIVATE)
}
