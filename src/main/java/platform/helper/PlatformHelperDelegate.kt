package platform.helper

import app.inject.PlatformHelperCache

/**
 * Every call reads mobilePlatformHelper through the PlatformHelperCache delegate and forwards to
 * it. The app's start sets platformHelperCache to the store resolver of the graph.
 */
object PlatformHelperDelegate : MobilePlatformHelper {
    var platformHelperCache: AppStoreProvider? = null
    private val mobilePlatformHelper: MobilePlatformHelper by PlatformHelperCache { platformHelperCache }

    override fun getPlatformInfo(): PlatformInfo = mobilePlatformHelper.getPlatformInfo()

    override fun isMobilePlatform(): Boolean = mobilePlatformHelper.isMobilePlatform()
}
