package app.referrer

/** The key the install referrer is kept under. */
object InstallReferrerHelper {
    @JvmField
    val label = "install_referrer"
}
