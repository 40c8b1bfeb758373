package app.inject

import platform.helper.AppStore
import platform.helper.AppStoreProvider
import platform.helper.MobilePlatformHelper
import platform.helper.PlatformInfo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Gives the platform helper of the store that [provider] finds; the answer is kept once a provider
 * is there. Without one (before the app's start has set it) the platform counts as GMS.
 */
class PlatformHelperCache(private val provider: () -> AppStoreProvider?) : ReadOnlyProperty<Any?, MobilePlatformHelper> {
    private var helper: MobilePlatformHelper? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): MobilePlatformHelper {
        helper?.let { return it }
        val storeProvider = provider() ?: return StoreHelper(AppStore.GMS)
        return StoreHelper(storeProvider.findInstallerStore()).also { helper = it }
    }

    private class StoreHelper(private val store: AppStore) : MobilePlatformHelper {
        override fun getPlatformInfo() = PlatformInfo(store)

        override fun isMobilePlatform() = store != AppStore.HMS
    }
}
