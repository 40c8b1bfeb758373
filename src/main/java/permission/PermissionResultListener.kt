package permission

/**
 * Told by BaseActivity (com.belrator.android.base) how its permission request
 * (permissionRequestCode) ended.
 */
interface PermissionResultListener {
    fun onPermissionGranted()

    fun onPermissionDenied()
}
