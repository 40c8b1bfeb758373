package app.checkout.editinfo

/**
 * key may be null, while message is always present.
 */
data class LogError(val key: String?, val message: String) : PermissionChange {
    /** The field the error is for, under the name the view model reads it by. */
    val label: String? get() = key
}
