/*
 * Custom kotlinx.serialization serializer for DeliveryInfoDto with five optional, nullable
 * elements. The init block fixes the element names in index order, and childSerializers,
 * deserialize and serialize must all use that same order. Element 2 (products) takes its
 * serializer from DeliveryInfoDto.lazySerializers instead of a builtin. Decoding accepts elements
 * in any order and leaves missing ones null. Encoding skips null fields unless the encoder asks
 * for default elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.deliveryinfo

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DeliveryInfoDtoSerializer : GeneratedSerializer<DeliveryInfoDto> {

    override val descriptor: SerialDescriptor

    init {
        // The element count 5 must equal the number of addElement calls. Passing this lets the
        // descriptor ask childSerializers for element descriptors.
        val serialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.lcw.feature.checkout.data.model.checkout.deliveryinfo.DeliveryInfoDto",
                this,
                5
            )
        // isOptional = true lets the key be absent on input without a missing-field error.
        serialDescriptor.addElement("dateInfo", isOptional = true)
        serialDescriptor.addElement("isTinted", isOptional = true)
        serialDescriptor.addElement("products", isOptional = true)
        serialDescriptor.addElement("sellerInfo", isOptional = true)
        serialDescriptor.addElement("title", isOptional = true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = DeliveryInfoDto.lazySerializers
        // Reading lazySerializers[2] builds the products serializer on first use, and !! throws
        // NullPointerException if that slot is null. The cast to KSerializer<Any> exists only to
        // reach .nullable.
        return arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            Boolean.serializer().nullable,
            (lazySerializers[2]!!.value as KSerializer<Any>).nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): DeliveryInfoDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = DeliveryInfoDto.lazySerializers
        var dateInfo: String? = null
        var isTinted: Boolean? = null
        var products: ArrayList<DeliveryInfoProductDto>? = null
        var sellerInfo: String? = null
        var title: String? = null
        var decodeDone = false
        // decodeElementIndex returns indexes in input order, not declaration order, so each branch
        // assigns its field independently. A repeated key is decoded again with the earlier value
        // passed as previousValue.
        while (!decodeDone) {
            val elemIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (elemIndex) {
                0 -> dateInfo = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    deserializer = String.serializer(),
                    previousValue = dateInfo
                )

                1 -> isTinted = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    deserializer = Boolean.serializer(),
                    previousValue = isTinted
                )

                // This is an unchecked cast: the lazy serializer must really handle
                // ArrayList<DeliveryInfoProductDto>, because nothing here checks the element type.
                2 -> products = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 2,
                    deserializer = lazySerializers[2]!!.value as DeserializationStrategy<ArrayList<DeliveryInfoProductDto>?>,
                    previousValue = products
                )

                3 -> sellerInfo = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 3,
                    deserializer = String.serializer(),
                    previousValue = sellerInfo
                )

                4 -> title = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 4,
                    deserializer = String.serializer(),
                    previousValue = title
                )

                // DECODE_DONE ends the loop. Any other unexpected index, such as
                // CompositeDecoder.UNKNOWN_NAME, throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> decodeDone = true
                else -> throw UnknownFieldException(elemIndex)
            }
        }

        // endStructure closes the structure opened by beginStructure and must run before
        // returning.
        compositeDecoder.endStructure(descriptor)

        // Fields never seen in the input stay null. For example, input containing only title
        // yields DeliveryInfoDto(null, null, null, null, title).
        return DeliveryInfoDto(dateInfo, isTinted, products, sellerInfo, title)
    }

    override fun serialize(encoder: Encoder, value: DeliveryInfoDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val lazySerializers = DeliveryInfoDto.lazySerializers
        // Example: with dateInfo null and shouldEncodeElementDefault false, the key is left out. A
        // non-null value is always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.dateInfo != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = String.serializer(),
                value = value.dateInfo
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                1
            ) || value.isTinted != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = Boolean.serializer(),
                value = value.isTinted
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                2
            ) || value.products != null
        ) {
            // encodeNullableSerializableElement writes a null itself, so only non-null lists reach
            // the cast lazy serializer.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = lazySerializers[2]!!.value as SerializationStrategy<ArrayList<DeliveryInfoProductDto>>,
                value = value.products
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                3
            ) || value.sellerInfo != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = String.serializer(),
                value = value.sellerInfo
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                4
            ) || value.title != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 4,
                serializer = String.serializer(),
                value = value.title
            )
        }
        // endStructure closes the object begun by beginStructure, after all five elements have
        // been considered.
        compositeEncoder.endStructure(descriptor)
    }
}
