package app.precheckout.norbevel

import checkout.deliveryinfo.DeliveryInfoProductDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import pelriro.model.OptionSummary
import pelriro.model.Product

/**
 * Builds, on first use, the serializer of a response's list property; the kind names the list:
 * 6 a delivery row's products; 21 the stylist's option summaries (pelriro.model.Products), 24 and
 * 25 the outfits and products of its relevant products (pelriro.model.RelevantProductsResults).
 */
class ItemListSerializerFactory(private val kind: Int) : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = when (kind) {
        6 -> ListSerializer(DeliveryInfoProductDto.serializer())
        21 -> ListSerializer(OptionSummary.serializer())
        24, 25 -> ListSerializer(Product.serializer())
        else -> throw IllegalArgumentException("no list serializer of kind $kind")
    }
}
