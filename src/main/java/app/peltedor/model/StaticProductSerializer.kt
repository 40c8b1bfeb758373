/*
 * Converts StaticProduct to and from a five-field structure by hand, in the shape the
 * serialization plugin produces. The descriptor names the fields, and childSerializers gives their
 * serializers under the same indices. serialize writes the fields that are not null, while
 * deserialize reads fields in any order and passes a presence mask to the StaticProduct
 * constructor. Every field is optional and nullable, so an empty object decodes to a StaticProduct
 * with all fields null and a mask of 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.peltedor.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object StaticProductSerializer : GeneratedSerializer<StaticProduct> {

    /**
     * The order of the addElement calls fixes element indices 0 to 4, which serialize, deserialize
     * and childSerializers all use. The true flag marks each element optional, so a missing key is
     * not an error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fentavio.peltedor.data.StaticProduct", this, 5
    ).apply {
        addElement("title", true)
        addElement("price", true)
        addElement("sales_price", true)
        addElement("url", true)
        addElement("image_urls", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            ListSerializer(stringSerializer).nullable
        )
    }

    override fun serialize(encoder: Encoder, value: StaticProduct) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        // A null field is left out unless the format asks for default values to be written; for
        // example, a product with only a url writes just the url key.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.price != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.price)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.salesPrice != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.salesPrice)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.url != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.url)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.imageUrls != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, ListSerializer(String.serializer()), value.imageUrls)
        }

        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): StaticProduct {
        val compositeDecoder = decoder.beginStructure(descriptor)

        // One bit per element seen in the input: 0x1 title, 0x2 price, 0x4 sales_price, 0x8 url
        // and 0x10 image_urls. Input with only title and url ends as 0x9.
        var bitMask = 0

        var title: String? = null
        var price: String? = null
        var salesPrice: String? = null
        var url: String? = null
        var imageUrls: List<String>? = null

        var decoding = true

        while (decoding) {
            // Any index other than DECODE_DONE or 0 to 4 throws UnknownFieldException and stops
            // decoding.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }

                0 -> {
                    // The current value is passed in as the previous one, and a key repeated in
                    // the input overwrites it, so the last occurrence wins.
                    title = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), title)
                    bitMask = bitMask or 0x1
                }

                1 -> {
                    price = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), price)
                    bitMask = bitMask or 0x2
                }

                2 -> {
                    salesPrice = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), salesPrice)
                    bitMask = bitMask or 0x4
                }

                3 -> {
                    url = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), url)
                    bitMask = bitMask or 0x8
                }

                4 -> {
                    imageUrls = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, ListSerializer(String.serializer()), imageUrls)
                    bitMask = bitMask or 0x10
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // The mask goes first, ahead of the five values in descriptor order.
        compositeDecoder.endStructure(descriptor)
        return StaticProduct(
            bitMask,
            title,
            price,
            salesPrice,
            url,
            imageUrls
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
