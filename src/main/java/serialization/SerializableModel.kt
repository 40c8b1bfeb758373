package serialization

/**
 * Marks a model class that is written to or read from storage or the network.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class SerializableModel
