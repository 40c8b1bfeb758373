/*
 * Converts AddAndGetToShoppingCartRequest to and from kotlinx.serialization formats using five
 * nullable elements: productId, quantity, modelId, optionId and coupons. The init block builds the
 * descriptor, and its element order fixes the indices 0 to 4 that childSerializers, deserialize
 * and serialize use. Deserialize accepts elements in whatever order the decoder reports them and
 * leaves absent ones null. Serialize writes only non-null elements unless the encoder asks for
 * defaults. The coupons serializer comes from slot 4 of the request class's lazySerializers array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.basket

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AddAndGetToShoppingCartRequestSerializer :
    GeneratedSerializer<AddAndGetToShoppingCartRequest> {
    /**
     * Set once in init; the element order there must match every index used below.
     */
    override val descriptor: SerialDescriptor
    /**
     * Entries follow descriptor order, and the descriptor takes its element descriptors from this
     * array, so both orders must change together.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers =
            AddAndGetToShoppingCartRequest.lazySerializers
        return arrayOf<KSerializer<*>>(
            Long.serializer().nullable,
            Int.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            (childSerializers[4]!!.value as KSerializer<List<String>>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): AddAndGetToShoppingCartRequest {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val childSerializers =
            AddAndGetToShoppingCartRequest.lazySerializers
        var productId: Long? = null
        var quantity: Int? = null
        var modelId: Long? = null
        var optionId: Long? = null
        var coupons: List<String>? = null
        var decoding = true

        while (decoding) {
            // For Json {"productId":5,"coupons":["A"]} the indices come as 0, 4, then -1, giving a
            // request with productId 5, coupons [A] and the other three fields null.
            val index = input.decodeElementIndex(descriptor)
            // -1 ends the loop; any index outside 0 to 4 throws UnknownFieldException.
            when (index) {
                -1 -> decoding = false
                0 -> {
                    productId = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        Long.serializer(),
                        productId
                    )
                }

                1 -> {
                    quantity = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        Int.serializer(),
                        quantity
                    )
                }

                2 -> {
                    modelId = input.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        Long.serializer(),
                        modelId
                    )
                }

                3 -> {
                    optionId = input.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        Long.serializer(),
                        optionId
                    )
                }

                4 -> {
                    coupons = input.decodeNullableSerializableElement(
                        descriptor, 4, childSerializers[4]!!
                            .value as DeserializationStrategy<List<String>>,
                        coupons
                    )
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure comes after the loop so the decoder can close the object.
        input.endStructure(descriptor)
        // The arguments are positional, so their order must match the constructor's parameter
        // order.
        return AddAndGetToShoppingCartRequest(productId, quantity, modelId, optionId, coupons)
    }

    override fun serialize(encoder: Encoder, value: AddAndGetToShoppingCartRequest) {
        val coupons = value.coupons
        val optionId = value.optionId
        val modelId = value.modelId
        val quantity = value.quantity
        val productId = value.productId
        val descriptor = this.descriptor
        val it = encoder.beginStructure(descriptor)
        val childSerializers = AddAndGetToShoppingCartRequest.lazySerializers
        // A null is skipped unless the encoder wants defaults; with Json encodeDefaults off, a
        // request holding only productId 5 encodes as {"productId":5}.
        if (it.shouldEncodeElementDefault(descriptor, 0) || productId != null) {
            it.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), productId)
        }
        if (it.shouldEncodeElementDefault(descriptor, 1) || quantity != null) {
            it.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), quantity)
        }
        if (it.shouldEncodeElementDefault(descriptor, 2) || modelId != null) {
            it.encodeNullableSerializableElement(descriptor, 2, Long.serializer(), modelId)
        }
        if (it.shouldEncodeElementDefault(descriptor, 3) || optionId != null) {
            it.encodeNullableSerializableElement(descriptor, 3, Long.serializer(), optionId)
        }

        // Uses the same lazily built coupons serializer as deserialize.
        if (it.shouldEncodeElementDefault(descriptor, 4) || coupons != null) {
            it.encodeNullableSerializableElement(
                descriptor, 4, childSerializers[4]!!
                    .value as SerializationStrategy<List<String>>, coupons
            )
        }
        it.endStructure(descriptor)
    }

    init {
        val serialDescriptor: PluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.AddAndGetToShoppingCartRequest",
                this as GeneratedSerializer<out Any?>, 5)
        // Each call takes the next index, 0 here to 4 below, and true marks the element optional
        // so input may omit it.
        serialDescriptor.addElement("productId", true)
        serialDescriptor.addElement("quantity", true)
        serialDescriptor.addElement("modelId", true)
        serialDescriptor.addElement("optionId", true)
        serialDescriptor.addElement("coupons", true)
        descriptor = serialDescriptor
    }
}
