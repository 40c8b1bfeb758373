package app.inject

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import platform.helper.AppStore
import platform.helper.AppStoreProvider
import platform.helper.MobilePlatformHelper

class PlatformHelperCacheTest {

    private class Store(private val store: AppStore) : AppStoreProvider {
        var asked = 0
        override fun findInstallerStore(): AppStore = store.also { asked++ }
        override fun isGmsAvailable() = store == AppStore.GMS
    }

    private class Holder(provider: () -> AppStoreProvider?) {
        val helper: MobilePlatformHelper by PlatformHelperCache(provider)
    }

    @Test
    fun theStoreDecidesWhetherFirebaseNamesAreUsedAndIsAskedOnce() {
        val huawei = Store(AppStore.HMS)
        val onHuawei = Holder { huawei }
        assertFalse(onHuawei.helper.isMobilePlatform())
        assertEquals(AppStore.HMS, onHuawei.helper.getPlatformInfo().store)
        assertEquals(1, huawei.asked)

        assertTrue(Holder { Store(AppStore.GMS) }.helper.isMobilePlatform())
        assertTrue(Holder { Store(AppStore.NONE) }.helper.isMobilePlatform())
    }

    @Test
    fun beforeTheStartSetsAProviderTheAnswerIsGmsAndNotKept() {
        var provider: AppStoreProvider? = null
        val holder = Holder { provider }
        assertTrue(holder.helper.isMobilePlatform())

        provider = Store(AppStore.HMS)
        assertFalse(holder.helper.isMobilePlatform())
    }
}
