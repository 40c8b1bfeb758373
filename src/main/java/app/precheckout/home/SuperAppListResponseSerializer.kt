/*
 * Reads and writes SuperAppListResponse as two elements: an optional status at index 0 and a
 * required result at index 1. Every path takes the list serializer for result from the companion's
 * lazy array, so childSerializers, deserialize and serialize share one instance. Decoding records
 * which elements appeared in a bit mask, and the class constructor turns a missing result into an
 * exception. Encoding hands status to BaseResponse.writeSelf and then always writes result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.home

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SuperAppListResponseSerializer : GeneratedSerializer<SuperAppListResponse> {
    override val descriptor: SerialDescriptor

    /**
     * Describes the two serial elements; status is optional, result is required.
     */
    init {
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.home.SuperAppListResponse", this, 2)
        serialClassDesc.addElement("status", true)
        serialClassDesc.addElement("result", false)
        descriptor = serialClassDesc
    }

    /**
     * Order must match the descriptor, with index 0 for status and index 1 for the list; the !!
     * relies on slot 1 of the companion array being non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Lazily created list serializer for the result property
        val itemSerializer = SuperAppListResponse.serializers
        return arrayOf(
            // Add nullable layer over generated serialized, as status property is nullable
            ResponseStatusSerializer.nullable,
            itemSerializer[1]!!.value
        )
    }

    override fun deserialize(decoder: Decoder): SuperAppListResponse {
        val serialClassDesc = descriptor
        val input = decoder.beginStructure(serialClassDesc)
        val itemSerializer = SuperAppListResponse.serializers
        var serialMemberIndex: Int
        var serialLoopFlag = true
        // Bit 1 means status was read and bit 2 means result was read. For example, a body with
        // only result yields 2, while one with only status yields 1, which the constructor
        // rejects.
        var serialBitField = 0

        var field0: ResponseStatus? = null
        var field1: List<LiveSuperAppDto>? = null
        while (serialLoopFlag) {
            serialMemberIndex = input.decodeElementIndex(serialClassDesc)
            // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
            when (serialMemberIndex) {
                CompositeDecoder.DECODE_DONE -> serialLoopFlag = false
                0 -> {
                    field0 = input.decodeNullableSerializableElement(
                        serialClassDesc, 0, ResponseStatusSerializer,
                        field0
                    )
                    serialBitField = serialBitField or 1
                }

                1 -> {
                    // result uses the non-nullable decode call because the property type is a
                    // non-null list; reading it forces the lazy serializer in slot 1.
                    field1 = input.decodeSerializableElement(
                        serialClassDesc,
                        1,
                        itemSerializer[1]!!.value, field1
                    )
                    serialBitField = serialBitField or 2
                }

                else -> throw UnknownFieldException(serialMemberIndex)
            }
        }
        // The mask is passed on unchanged so the constructor can run its required-field check
        // against this descriptor.
        input.endStructure(serialClassDesc)
        // Assign field0 & field1 to SuperAppListResponse class
        val serialResult = SuperAppListResponse(serialBitField, field0, field1)
        return serialResult
    }

    override fun serialize(encoder: Encoder, value: SuperAppListResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Serialize first property i.e., status
        BaseResponse.writeSelf(value, output, serialDesc)
        // Get serializable for property type LiveSuperAppDto list and
        // serialize second property
        val serializer = SuperAppListResponse.serializers
        // result is written without a shouldEncodeElementDefault check because it is required and
        // has no default. Writing it after writeSelf keeps element order 0 then 1.
        output.encodeSerializableElement(serialDesc, 1, serializer[1]!!.value, value.result)
        output.endStructure(serialDesc)
    }
}
