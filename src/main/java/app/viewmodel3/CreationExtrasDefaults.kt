package app.viewmodel3

/** The empty extras, under the two forms that their callers read. */
object CreationExtrasDefaults {
    /** Empty extras of this package's [CreationExtras]. */
    val Empty: CreationExtras = object : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }

    /** The library's empty extras. */
    val empty: androidx.lifecycle.viewmodel.CreationExtras
        get() = androidx.lifecycle.viewmodel.CreationExtras.Empty
}
