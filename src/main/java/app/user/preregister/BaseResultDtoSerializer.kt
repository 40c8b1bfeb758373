/*
 * Serializes BaseResultDto in the shape the kotlinx serialization plugin produces. deserialize
 * reads elements in whatever order decodeElementIndex reports them, storing each value and setting
 * the bit for its index. It then hands the bitmask to BaseResultDto's seen constructor, which
 * throws unless all three bits are set. serialize writes all three elements, nulls included.
 * Indices 0 message, 1 isConfirmed and 2 validationType must line up across the descriptor,
 * childSerializers, deserialize and serialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.preregister

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object BaseResultDtoSerializer : GeneratedSerializer<BaseResultDto> {
    /**
     * The first argument is the descriptor's serial name and 3 is its element count; false on each
     * addElement marks that element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.preregister.BaseResultDto", this, 3).apply {
            addElement("message", false)
            addElement("isConfirmed", false)
            addElement("validationType", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        val nullableStringSerializer = stringSerializer.nullable
        val booleanSerializer = BooleanSerializer.nullable
        // The array follows the element indices, and every element is nullable.
        return arrayOf(nullableStringSerializer, booleanSerializer, nullableStringSerializer)
    }

    override fun deserialize(decoder: Decoder): BaseResultDto = decoder.decodeStructure(descriptor) {
        // Bit n is set once element n has been decoded. A key repeated in the input sets the same
        // bit again, and its later value replaces the earlier one.
        var localDecodeSequentiallyPropertiesBitMask = 0
        var localDecodeSequentiallyPropertiesResultMessage: String? = null
        var localDecodeSequentiallyPropertiesResultIsConfirmed: Boolean? = null
        var localDecodeSequentiallyPropertiesResultValidationType: String? = null
        var shouldContinue = true

        while (shouldContinue) {
            // DECODE_DONE ends the loop, and any index other than 0, 1 or 2 throws
            // UnknownFieldException.
            when (val elementIndex = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldContinue = false

                0 -> {
                    // The current local is passed as the previousValue argument of
                    // decodeNullableSerializableElement.
                    localDecodeSequentiallyPropertiesResultMessage =
                        decodeNullableSerializableElement(
                            descriptor,
                            0,
                            StringSerializer,
                            localDecodeSequentiallyPropertiesResultMessage
                        )
                    localDecodeSequentiallyPropertiesBitMask =
                        localDecodeSequentiallyPropertiesBitMask or 0b1
                }

                1 -> {
                    localDecodeSequentiallyPropertiesResultIsConfirmed =
                        decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, localDecodeSequentiallyPropertiesResultIsConfirmed)
                    localDecodeSequentiallyPropertiesBitMask =
                        localDecodeSequentiallyPropertiesBitMask or 0b10
                }

                2 -> {
                    localDecodeSequentiallyPropertiesResultValidationType =
                        decodeNullableSerializableElement(
                            descriptor,
                            2,
                            StringSerializer,
                            localDecodeSequentiallyPropertiesResultValidationType
                        )
                    // Bit 0b100 marks validationType, so with all three elements seen the mask is
                    // 0b111.
                    localDecodeSequentiallyPropertiesBitMask =
                        localDecodeSequentiallyPropertiesBitMask or 0b100
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }

        // The seen constructor checks the mask, so input with a missing key fails here even though
        // every field is nullable. An explicit null sets the bit; an absent key does not.
        return@decodeStructure BaseResultDto(
            seen = localDecodeSequentiallyPropertiesBitMask,
            message = localDecodeSequentiallyPropertiesResultMessage,
            isConfirmed = localDecodeSequentiallyPropertiesResultIsConfirmed,
            validationType = localDecodeSequentiallyPropertiesResultValidationType,
        )
    }

    /**
     * Each element is written unconditionally, so a null field is encoded as an explicit null and
     * the output decodes back with all three bits set.
     */
    override fun serialize(encoder: Encoder, value: BaseResultDto): Unit =
        encoder.encodeStructure(BaseResultDtoSerializer.descriptor) {
            encodeNullableSerializableElement(BaseResultDtoSerializer.descriptor, 0, StringSerializer, value.message)
            encodeNullableSerializableElement(BaseResultDtoSerializer.descriptor, 1, BooleanSerializer, value.isConfirmed)
            encodeNullableSerializableElement(BaseResultDtoSerializer.descriptor, 2, StringSerializer, value.validationType)
        }
}
