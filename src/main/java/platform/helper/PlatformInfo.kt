package platform.helper

/** The services platform of the device. */
data class PlatformInfo(val store: AppStore = AppStore.NONE)
