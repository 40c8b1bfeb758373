package app.store

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import platform.helper.AppStore
import platform.helper.AppStoreProvider

class AppStoreResolver(
    private val context: Context,
) : AppStoreProvider {

    override fun findInstallerStore(): AppStore {
        // The first entry in declaration order whose services the device has wins; NONE when none does.
        return AppStore.entries.firstOrNull { isAvailable(it) } ?: AppStore.NONE
    }

    override fun isGmsAvailable(): Boolean = isAvailable(AppStore.GMS)

    /** Google's services answer for GMS; HMS Core is there when its package is installed. */
    fun isAvailable(store: AppStore): Boolean = when (store) {
        AppStore.GMS -> GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        AppStore.HMS -> try {
            context.packageManager.getPackageInfo("com.huawei.hwid", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        AppStore.NONE -> true
    }
}
