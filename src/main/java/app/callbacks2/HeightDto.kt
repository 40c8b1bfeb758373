package app.callbacks2

/** The registry of the components a factory depends on, by type. */
class HeightDto(private val components: Map<Class<*>, Any> = emptyMap()) {
    fun <T> get(type: Class<T>): T = type.cast(components[type])
}
