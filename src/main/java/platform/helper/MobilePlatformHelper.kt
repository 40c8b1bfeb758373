package platform.helper

/** Tells whether the device has Google Mobile Services, whose Firebase names the events use. */
interface MobilePlatformHelper {
    fun getPlatformInfo(): PlatformInfo

    fun isMobilePlatform(): Boolean
}
