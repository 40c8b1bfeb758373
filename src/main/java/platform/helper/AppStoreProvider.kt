package platform.helper

/** Finds the store whose services the device has. */
interface AppStoreProvider {
    fun findInstallerStore(): AppStore

    fun isGmsAvailable(): Boolean
}
