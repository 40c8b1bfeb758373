package platform.helper

import app.inject.PlatformHelperCache

/**
 * Every call reads mobilePlatformHelper through the PlatformHelperCache delegate and forwards to
 * it.
 */
object PlatformHelperDelegate : MobilePlatformHelper {
    private val platformHelperCache: PlatformHelperCache = PlatformHelperCache()
    private val mobilePlatformHelper: MobilePlatformHelper by platformHelperCache

    override fun getPlatformInfo(): PlatformInfo = mobilePlatformHelper.getPlatformInfo()

    override fun isMobilePlatform(): Boolean = mobilePlatformHelper.isMobilePlatform()
}
