package platform.helper

/** The store the app was installed from, which decides the services it uses (Google or Huawei). */
enum class AppStore { GMS, HMS, NONE }
