/*
 * Maps BankCardImagesDTO to and from a five-element structure whose indexes 0 to 4 follow the
 * constructor order: binNumber, cartTypeId, cardTypeName, imageUrl, colorHexCode. serialize writes
 * each field that is non-null or that the format wants as a default. deserialize pulls element
 * indexes into five locals until the decoder is done, then builds the DTO. The descriptor, both
 * index switches and childSerializers must keep the same order, and the file-level suppression
 * lets the object use kotlinx internal types such as GeneratedSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.masterpass.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BankCardImagesDTOSerializer: GeneratedSerializer<BankCardImagesDTO> {
    /**
     * The serial name is the identity this descriptor reports to formats, whatever the Kotlin
     * package is; each element is added as optional (true), so input missing a key keeps the null
     * default instead of failing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.masterpass.data.model.BankCardImagesDTO", this, 5).apply {
        addElement("binNumber", true)
        addElement("cartTypeId", true)
        addElement("cardTypeName", true)
        addElement("imageUrl", true)
        addElement("colorHexCode", true)
    }

    override fun serialize(encoder: Encoder, value: BankCardImagesDTO) {
        val colorHexCode = value.colorHexCode
        val imageUrl = value.imageUrl
        val cardTypeName = value.cardTypeName
        val cartTypeId = value.cartTypeId
        val binNumber = value.binNumber
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null field is written only when shouldEncodeElementDefault returns true, as with Json
        // encodeDefaults; with default settings, a DTO whose only non-null field is imageUrl
        // produces just that one key.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || binNumber != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, binNumber)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || cartTypeId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, LongSerializer, cartTypeId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || cardTypeName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, cardTypeName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || imageUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, imageUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || colorHexCode != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer, colorHexCode)
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Locals start null, so any element absent from the input stays null in the result, matching
     * the constructor defaults.
     */
    override fun deserialize(decoder: Decoder): BankCardImagesDTO {
        var decodeElementIndex: Int
        val compositeDecoder = decoder.beginStructure(descriptor)
        var continueReading = true
        var nullableElement: String? = null
        var nullableElement2: Long? = null
        var nullableElement3: String? = null
        var nullableElement4: String? = null
        var nullableElement5: String? = null
        while (continueReading) {
            // The format chooses the order; if a key repeats, the later decode replaces the
            // earlier value, which is passed in as the previous value.
            decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index outside 0 to 4
            // throws UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> continueReading = false
                0 -> {
                    nullableElement = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, nullableElement)
                }
                1 -> {
                    nullableElement2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, LongSerializer, nullableElement2)
                }
                2 -> {
                    nullableElement3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, nullableElement3)
                }
                3 -> {
                    nullableElement4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, nullableElement4)
                }
                4 -> {
                    nullableElement5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, nullableElement5)
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return BankCardImagesDTO(nullableElement, nullableElement2, nullableElement3, nullableElement4, nullableElement5)
    }

    /**
     * Nullable element serializers in descriptor index order, one per property, all nullable
     * because every property is.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }
}
