package flags

/**
 * Whether the user lets the app track them for attribution. Android asks no such permission (it
 * is the iOS App Tracking Transparency prompt), so it is granted.
 */
object TrackingPermission {
    fun isGranted(): Boolean = true
}
