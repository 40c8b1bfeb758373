/*
 * Converts BrandDetailDto to and from kotlinx.serialization formats as a structure of five
 * nullable elements: two Long ids around three texts. The descriptor names elements by index,
 * childSerializers types them in that order, and deserialize and serialize address them by the
 * same indices, so reordering one list means reordering all of them. Decoding gathers elements in
 * any input order and records the seen ones in a mask passed to the DTO. Encoding writes non-null
 * elements, or all of them when the format encodes defaults.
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
internal object BrandDetailDtoSerializer : GeneratedSerializer<BrandDetailDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.product.data.model.product.BrandDetailDto",
        this,
        5,
    ).also {
        it.addElement("propertyId", true)
        it.addElement("propertyName", true)
        // The serialized key keeps its underscore while the Kotlin value is propertyNameEn, so
        // renaming either side alone breaks the mapping for index 2.
        it.addElement("propertyName_En", true)
        it.addElement("propertyValue", true)
        it.addElement("propertyValueId", true)
    }

    /**
     * Elements 0 and 4 decode as Long and the other three as String, each nullable, matching the
     * descriptor positions.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): BrandDetailDto {
        val decoder_ = decoder.beginStructure(this.descriptor)
        var propertyId: Long? = null
        var propertyName: String? = null
        var propertyNameEn: String? = null
        var propertyValue: String? = null
        var propertyValueId: Long? = null
        // one bit per element that was present in the input
        var bitfield: Int = 0
        // Reads element indices until -1 marks the end; an index outside 0 to 4 throws
        // UnknownFieldException, and a repeated key overwrites the earlier value.
        while (true) {
            val index = decoder_.decodeElementIndex(this.descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    propertyId =
                        decoder_.decodeNullableSerializableElement(this.descriptor, 0, Long.serializer(), propertyId)
                    // Each branch sets bit 1 shl index, so input with only propertyId and
                    // propertyValueId yields 1 or 16 = 17.
                    bitfield = bitfield or 1
                }
                1 -> {
                    propertyName =
                        decoder_.decodeNullableSerializableElement(this.descriptor, 1, String.serializer(), propertyName)
                    bitfield = bitfield or 2
                }
                2 -> {
                    propertyNameEn =
                        decoder_.decodeNullableSerializableElement(this.descriptor, 2, String.serializer(), propertyNameEn)
                    bitfield = bitfield or 4
                }
                3 -> {
                    propertyValue =
                        decoder_.decodeNullableSerializableElement(this.descriptor, 3, String.serializer(), propertyValue)
                    bitfield = bitfield or 8
                }
                4 -> {
                    propertyValueId =
                        decoder_.decodeNullableSerializableElement(this.descriptor, 4, Long.serializer(), propertyValueId)
                    bitfield = bitfield or 16
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Must follow the loop so the structure begun above is closed only after every element is
        // read.
        decoder_.endStructure(this.descriptor)
        // Passes the mask as seen1 together with all five values; missing elements stay null.
        return BrandDetailDto(
            seen1 = bitfield,
            propertyId = propertyId,
            propertyName = propertyName,
            propertyNameEn = propertyNameEn,
            propertyValue = propertyValue,
            propertyValueId = propertyValueId
        )
    }

    override fun serialize(encoder: Encoder, value: BrandDetailDto) {
        val `$self` = value
        val output = encoder.beginStructure(this.descriptor)
        // Written if non-null or if shouldEncodeElementDefault says defaults are encoded;
        // otherwise a null propertyId is dropped from the output.
        if (output.shouldEncodeElementDefault(this.descriptor, 0) || `$self`.propertyId != null) {
            output.encodeNullableSerializableElement(this.descriptor, 0, Long.serializer(), `$self`.propertyId)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 1) || `$self`.propertyName != null) {
            output.encodeNullableSerializableElement(this.descriptor, 1, String.serializer(), `$self`.propertyName)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 2) || `$self`.propertyNameEn != null) {
            output.encodeNullableSerializableElement(this.descriptor, 2, String.serializer(), `$self`.propertyNameEn)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 3) || `$self`.propertyValue != null) {
            output.encodeNullableSerializableElement(this.descriptor, 3, String.serializer(), `$self`.propertyValue)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 4) || `$self`.propertyValueId != null) {
            output.encodeNullableSerializableElement(this.descriptor, 4, Long.serializer(), `$self`.propertyValueId)
        }
        output.endStructure(this.descriptor)
    }
}
