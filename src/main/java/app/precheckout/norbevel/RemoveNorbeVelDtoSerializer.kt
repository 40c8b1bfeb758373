/*
 * Converts RemoveNorbeVelDto to and from kotlinx.serialization formats as three optional, nullable
 * elements. deserialize reads elements in whatever order the decoder gives, keeps each in a local,
 * and records a bit per seen index: itemCount 1, isSuccessful 2, message 4. It then builds the
 * object through the mask constructor. serialize writes each non-null field in index order, and
 * writes a null one only when the encoder asks for defaults. The constructor takes isSuccessful
 * before itemCount, unlike the element order, so the call at the end of deserialize is where the
 * two orders have to line up.
 */
@file:OptIn(InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.norbevel

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes RemoveNorbeVelDto as three optional, nullable elements: itemCount 0,
 * isSuccessful 1, message 2.
 */
internal object RemoveNorbeVelDtoSerializer :
    GeneratedSerializer<RemoveNorbeVelDto> {
    /**
     * The count 3 must equal the number of addElement calls. Every element is optional, so a
     * payload lacking any key decodes and leaves that field null.
     */
    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.precheckout.data.model.norbeVel.RemoveNorbeVelDto",
            this,
            3
        )
        serialDescriptor.addElement("itemCount", true)
        serialDescriptor.addElement("isSuccessful", true)
        serialDescriptor.addElement("message", true)
        serialDescriptor
    }

    /**
     * Entries follow the element indices: itemCount, isSuccessful, message.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): RemoveNorbeVelDto {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        var decoding = true
        // Presence mask. Each bit is set when its element is decoded, even if the value read is
        // null.
        var i = 0
        var itemCount: Int? = null
        var isSuccessful: Boolean? = null
        var message: String? = null
        while (decoding) {
            val decodeElementIndex =
                beginStructure.decodeElementIndex(serialDesc)
            // Loops until DECODE_DONE, taking indices in payload order.
            if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                if (decodeElementIndex == 0) {
                    itemCount = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        IntSerializer,
                        itemCount
                    )
                    // Worked example: a payload with only isSuccessful and message gives i = 2 or
                    // 4 = 6, so itemCount ends up null.
                    i = i or 1
                } else if (decodeElementIndex == 1) {
                    isSuccessful = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        1,
                        BooleanSerializer,
                        isSuccessful
                    )
                    i = i or 2
                } else if (decodeElementIndex == 2) {
                    message = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        2,
                        StringSerializer,
                        message
                    )
                    i = i or 4
                } else {
                    // Any index other than 0, 1 or 2 ends decoding with this exception.
                    throw UnknownFieldException(decodeElementIndex)
                }
            } else {
                decoding = false
            }
        }
        // Finishes reading the object before it is built.
        beginStructure.endStructure(serialDesc)
        // Arguments follow the constructor's parameter order (mask, isSuccessful, itemCount,
        // message), not the element order. The constructor checks bit 1 against itemCount and bit
        // 2 against isSuccessful, so swapping the two values here would pair each value with the
        // wrong bit.
        return RemoveNorbeVelDto(
            i,
            isSuccessful,
            itemCount,
            message
        )
    }

    /**
     * Writes elements 0 to 2 in index order inside one structure.
     */
    override fun serialize(encoder: Encoder, value: RemoveNorbeVelDto) {
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        // A null itemCount is skipped unless shouldEncodeElementDefault is true for index 0; in
        // that case null is written explicitly.
        if (beginStructure.shouldEncodeElementDefault(
                serialDesc,
                0
            ) || (value.itemCount != null)
        ) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                0,
                IntSerializer,
                value.itemCount
            )
        }
        if (beginStructure.shouldEncodeElementDefault(
                serialDesc,
                1
            ) || (value.isSuccessful != null)
        ) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                1,
                BooleanSerializer,
                value.isSuccessful
            )
        }
        if ((beginStructure.shouldEncodeElementDefault(
                serialDesc,
                2
            ) || (value.message != null))
        ) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                2,
                StringSerializer,
                value.message
            )
        }
        // Closes the structure after the last element.
        beginStructure.endStructure(serialDesc)
    }
}
