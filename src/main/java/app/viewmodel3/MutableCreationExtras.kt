package app.viewmodel3

/**
 * A mutable map of key-values.
 *
 * @constructor Creates a new instance of [MutableCreationExtras] with specified [initialExtras].
 *
 * @param initialExtras extras whose entries are copied into the new map.
 */
class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtrasDefaults.Empty,
) : CreationExtras() {
    init {
        // Entries are copied at construction, so later writes to initialExtras do not show up
        // here.
        extras += initialExtras.extras
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = extras[key] as T?
}
