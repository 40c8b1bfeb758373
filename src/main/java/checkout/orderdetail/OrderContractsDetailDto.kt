/*
 * A serializable contract detail: an optional header title and an optional item list, both null by
 * default.
 */
package checkout.orderdetail

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class OrderContractsDetailDto(
    val headerTitle: String? = null,
    val items: List<OrderContractsItemDto>? = null
) {
    companion object {
        /**
         * One slot per property: headerTitle needs none, and items gets its list serializer, which
         * is built lazily on first access.
         */
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(OrderContractsItemDtoSerializer)
            }
        )
    }
}
