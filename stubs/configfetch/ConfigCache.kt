// Stand-in for the local cache of Huawei's AppGallery Connect remote configuration, which no
// registry serves: it keeps the last fetched configuration in memory.
package configfetch

import com.huawei.agconnect.remoteconfig.internal.ConfigContainer

class ConfigCache {
    @Volatile @JvmField var container: ConfigContainer? = null

    fun store(container: ConfigContainer) {
        this.container = container
    }
}
