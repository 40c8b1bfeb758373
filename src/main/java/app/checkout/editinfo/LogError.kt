package app.checkout.editinfo

/**
 * key may be null, while message is always present.
 */
data class LogError(val key: String?, val message: String) : PermissionChange
