package app.precheckout.norbevel

import checkout.deliveryinfo.DeliveryInfoProductDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * Builds, on first use, the serializer of a response's list property; the kind names the list:
 * 6 a delivery row's products. (The relevant-products kinds 21, 24 and 25 of pelriro.model come
 * with their element classes, which are not in the build yet.)
 */
class ItemListSerializerFactory(private val kind: Int) : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = when (kind) {
        6 -> ListSerializer(DeliveryInfoProductDto.serializer())
        else -> throw IllegalArgumentException("no list serializer of kind $kind")
    }
}
