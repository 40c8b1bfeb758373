package device

/** The device's app store (the graph's createDeviceInfo) under the name the view models take it by. */
typealias DeviceInfo = app.store.AppStoreResolver
