package ev

/** Whether the store offers an update of the app. */
data class AppUpdateResult(val available: Boolean)
