/*
 * Converts AmountInfoDto to and from any kotlinx.serialization format as a structure of eight
 * nullable elements: four price texts, each paired with a Double value. The descriptor fixes each
 * element's name and index, childSerializers gives the type at each index, and deserialize and
 * serialize both address elements by those same indices, so all four lists must stay in the same
 * order. Decoding reads elements in whatever order the input gives them, records which indices
 * appeared in a bit mask and builds the DTO from the collected values. Encoding writes each
 * element in index order and skips null ones unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object AmountInfoDtoSerializer : GeneratedSerializer<AmountInfoDto> {
    /**
     * The count 8 must match the number of addElement calls below and the highest index handled in
     * deserialize plus one, which is 7 + 1.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.product.data.model.product.AmountInfoDto",
        this,
        8,
    ).also {
        // The true flag marks each element optional, so input that omits it still decodes, leaving
        // that field null.
        it.addElement("productPrice", true)
        it.addElement("productPriceValue", true)
        it.addElement("discountedPrice", true)
        it.addElement("discountedPriceValue", true)
        it.addElement("totalProductPrice", true)
        it.addElement("totalProductPriceValue", true)
        it.addElement("totalDiscountedPrice", true)
        it.addElement("totalDiscountedPriceValue", true)
    }

    /**
     * Position i gives the serializer for element i, alternating nullable String and nullable
     * Double to match the descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        Double.serializer().nullable,
        String.serializer().nullable,
        Double.serializer().nullable,
        String.serializer().nullable,
        Double.serializer().nullable,
        String.serializer().nullable,
        Double.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): AmountInfoDto {
        val decoder_ = decoder.beginStructure(this.descriptor)
        var productPrice: String? = null
        var productPriceValue: Double? = null
        var discountedPrice: String? = null
        var discountedPriceValue: Double? = null
        var totalProductPrice: String? = null
        var totalProductPriceValue: Double? = null
        var totalDiscountedPrice: String? = null
        var totalDiscountedPriceValue: Double? = null
        // one bit per element that was present in the input
        var bitfield: Int = 0
        // Loops until the decoder reports the end of the structure with -1; each pass handles one
        // element index, so input keys may arrive in any order.
        while (true) {
            val index = decoder_.decodeElementIndex(this.descriptor)
            when (index) {
                -1 -> break
                // Passing the current value lets a repeated key be decoded again; the assignment
                // keeps the last occurrence, and the mask bit simply stays set.
                0 -> {
                    productPrice =
                        decoder_.decodeNullableSerializableElement(this.descriptor, 0, String.serializer(), productPrice)
                    // Each bit value is 1 shl index: input holding only productPrice and
                    // discountedPriceValue ends with bitfield = 1 or 8 = 9.
                    bitfield = bitfield or 1
                }
                1 -> {
                    productPriceValue =
                        decoder_.decodeNullableSerializableElement(this.descriptor, 1, Double.serializer(), productPriceValue)
                    bitfield = bitfield or 2
                }
                2 -> {
                    discountedPrice =
                        decoder_.decodeNullableSerializableElement(this.descriptor, 2, String.serializer(), discountedPrice)
                    bitfield = bitfield or 4
                }
                3 -> {
                    discountedPriceValue =
                        decoder_.decodeNullableSerializableElement(this.descriptor, 3, Double.serializer(), discountedPriceValue)
                    bitfield = bitfield or 8
                }
                4 -> {
                    totalProductPrice =
                        decoder_.decodeNullableSerializableElement(this.descriptor, 4, String.serializer(), totalProductPrice)
                    bitfield = bitfield or 16
                }
                5 -> {
                    totalProductPriceValue =
                        decoder_.decodeNullableSerializableElement(this.descriptor, 5, Double.serializer(), totalProductPriceValue)
                    bitfield = bitfield or 32
                }
                6 -> {
                    totalDiscountedPrice =
                        decoder_.decodeNullableSerializableElement(this.descriptor, 6, String.serializer(), totalDiscountedPrice)
                    bitfield = bitfield or 64
                }
                7 -> {
                    totalDiscountedPriceValue =
                        decoder_.decodeNullableSerializableElement(this.descriptor, 7, Double.serializer(), totalDiscountedPriceValue)
                    bitfield = bitfield or 128
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure; it has to come after the loop so the
        // format finishes reading this object before the caller continues.
        decoder_.endStructure(this.descriptor)
        // Hands the presence mask over as seen1 together with every decoded value; absent elements
        // arrive as null.
        return AmountInfoDto(
            seen1 = bitfield,
            productPrice = productPrice,
            productPriceValue = productPriceValue,
            discountedPrice = discountedPrice,
            discountedPriceValue = discountedPriceValue,
            totalProductPrice = totalProductPrice,
            totalProductPriceValue = totalProductPriceValue,
            totalDiscountedPrice = totalDiscountedPrice,
            totalDiscountedPriceValue = totalDiscountedPriceValue
        )
    }

    override fun serialize(encoder: Encoder, value: AmountInfoDto) {
        val `$self` = value
        val output = encoder.beginStructure(this.descriptor)
        // An element is written when it is non-null or when the format asks for defaults via
        // shouldEncodeElementDefault, as Json does under encodeDefaults; with that off, a null
        // productPrice is left out of the output entirely.
        if (output.shouldEncodeElementDefault(this.descriptor, 0) || `$self`.productPrice != null) {
            output.encodeNullableSerializableElement(this.descriptor, 0, String.serializer(), `$self`.productPrice)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 1) || `$self`.productPriceValue != null) {
            output.encodeNullableSerializableElement(this.descriptor, 1, Double.serializer(), `$self`.productPriceValue)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 2) || `$self`.discountedPrice != null) {
            output.encodeNullableSerializableElement(this.descriptor, 2, String.serializer(), `$self`.discountedPrice)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 3) || `$self`.discountedPriceValue != null) {
            output.encodeNullableSerializableElement(this.descriptor, 3, Double.serializer(), `$self`.discountedPriceValue)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 4) || `$self`.totalProductPrice != null) {
            output.encodeNullableSerializableElement(this.descriptor, 4, String.serializer(), `$self`.totalProductPrice)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 5) || `$self`.totalProductPriceValue != null) {
            output.encodeNullableSerializableElement(this.descriptor, 5, Double.serializer(), `$self`.totalProductPriceValue)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 6) || `$self`.totalDiscountedPrice != null) {
            output.encodeNullableSerializableElement(this.descriptor, 6, String.serializer(), `$self`.totalDiscountedPrice)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 7) || `$self`.totalDiscountedPriceValue != null) {
            output.encodeNullableSerializableElement(this.descriptor, 7, Double.serializer(), `$self`.totalDiscountedPriceValue)
        }
        // Ending the structure only after all eight checks keeps the written elements in index
        // order.
        output.endStructure(this.descriptor)
    }
}
