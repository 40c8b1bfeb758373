package app.viewmodel3

/**
 * A map of key-values, looked up by [Key] instances.
 *
 * Two instances are equal when their entries are equal.
 *
 * @see [MutableCreationExtras]
 */
abstract class CreationExtras {
    /**
     * Subclasses store their entries here. equals, hashCode and toString all read from it.
     */
    val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Keys of [CreationExtras] elements.
     *
     * Keys are checked by equality.
     *
     * Keys hold a type of their elements as a type parameter [T], which can be used
     * to avoid explicit class cast in implementations.
     */
    interface Key<T>

    /**
     * Gets the element associated with [key].
     *
     * @param key element's key.
     *
     * @return the element for the given [key] or `null` if this map contains no mapping for the key
     */
    abstract operator fun <T> get(key: Key<T>): T?

    final override fun hashCode(): Int = extras.hashCode()

    /**
     * Only the entry maps are compared, so two subclasses holding the same entries are equal.
     * hashCode uses the same map to stay consistent with this.
     */
    final override fun equals(other: Any?): Boolean {
        if (other is CreationExtras) {
            return extras == other.extras
        }

        return false
    }

    final override fun toString(): String = "CreationExtras(extras=$extras)"
}
