/*
 * Describes a stock notice with header and info texts, an in-stock alert flag, per-item stock
 * details and product ids. Every property is optional: isAnyItemLeft defaults to false and the
 * rest default to null.
 */
package checkout.basket

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@Serializable
data class StockMessage(
    val headerText: String? = null,
    val headerDetailText: String? = null,
    val infoText: String? = null,
    val infoHTMLText: String? = null,
    val alertInStock: Boolean? = null,
    val stockDetails: List<StockDetails>? = null,
    val productIds: List<Long?>? = null,
    val isAnyItemLeft: Boolean? = false,
) {
    /**
     * Slots follow property order, so 5 is stockDetails and 6 is productIds; PUBLICATION may build
     * a serializer twice under contention, but every caller gets the first one stored.
     */
    companion object {
        // Serializers for the list properties, created on first use; null for the other properties.
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null, null, null, null,
            lazy(
                LazyThreadSafetyMode.PUBLICATION
            ) { ListSerializer(StockDetails.serializer()) },
            lazy(
                LazyThreadSafetyMode.PUBLICATION
            ) { ListSerializer(Long.serializer().nullable) }, null
        )
    }
}
