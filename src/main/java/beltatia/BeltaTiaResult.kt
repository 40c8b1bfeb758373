package beltatia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Field order must match BeltaTiaResultSerializer's descriptor indices.
 */
@Serializable(with = BeltaTiaResultSerializer::class)
data class BeltaTiaResult(
    val filterPages: List<FilterPage?>? = null,
    val message: String? = null,
    val statusCode: Int? = null
) {
    /**
     * Slot 0 holds the filterPages list serializer. It is built once on first use; under
     * PUBLICATION, concurrent first calls may each build one, but only one instance is kept.
     */
    companion object {
        // Lazily created element serializers, indexed like the descriptor's elements
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(FilterPage.serializer().nullable) },
            null,
            null
        )
    }
}
