/*
 * Delivery-info payload whose fields all default to null. DeliveryInfoDtoSerializer encodes it and
 * takes the products list serializer from this companion's lazy table.
 */
package checkout.deliveryinfo

import app.precheckout.norbevel.ItemListSerializerFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = DeliveryInfoDtoSerializer::class)
data class DeliveryInfoDto(
    val dateInfo: String? = null,
    val isTinted: Boolean? = null,
    val products: ArrayList<DeliveryInfoProductDto>? = null,
    val sellerInfo: String? = null,
    val title: String? = null
) {
    /**
     * PUBLICATION mode lets concurrent first reads each run the factory but publishes only one
     * serializer. Slots are indexed like the descriptor's elements.
     */
    companion object {
        // Only element 2 (products) needs a lazily built serializer
        internal val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION, ItemListSerializerFactory(6)),
            null,
            null
        )
    }
}
