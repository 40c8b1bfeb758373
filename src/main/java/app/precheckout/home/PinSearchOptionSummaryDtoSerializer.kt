/*
 * Converts PinSearchOptionSummary to and from four optional serial elements, avgScoreAsDouble,
 * totalCommentCount, avgScore and optionId, at indices 0 to 3 in that order. The descriptor built
 * once in init fixes those indices. childSerializers must list serializers in the same order, and
 * deserialize and serialize both address elements by index. Decoding collects each element into a
 * local and sets a presence bit, then hands both to the constructor. Encoding writes a property
 * only when it is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.home

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object PinSearchOptionSummaryDtoSerializer : GeneratedSerializer<PinSearchOptionSummary> {
    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor

    /**
     * Describes the four optional serial elements.
     */
    init {
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.home.PinSearchOptionSummaryDto", this, 4)
        serialClassDesc.addElement("avgScoreAsDouble", true)
        serialClassDesc.addElement("totalCommentCount", true)
        serialClassDesc.addElement("avgScore", true)
        serialClassDesc.addElement("optionId", true)
        descriptor = serialClassDesc
    }

    /**
     * Array position must match the descriptor's element index: Double for 0 and 2, Int for 1,
     * Long for 3. Reordering either side pairs names with the wrong types.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Fetch int serializer to be used, this gets called to
        // serialize or deserialize an Int property
        val i = Int.serializer()

        // Fetch long serializer to be used, this gets called to
        // serialize or deserialize an Long property
        val l = Long.serializer()

        // Fetch double serializer
        val d = Double.serializer()

        // Add nullable layer over each serializer, as all properties are nullable.
        return arrayOf(
            d.nullable,
            i.nullable,
            d.nullable,
            l.nullable
        )
    }

    override fun deserialize(decoder: Decoder): PinSearchOptionSummary {
        val serialClassDesc = descriptor
        val input = decoder.beginStructure(serialClassDesc)
        var serialMemberIndex: Int
        var serialLoopFlag = true
        // Bit n is set when element n is read. For example, input holding only totalCommentCount
        // and optionId ends with 2 or 8 = 10, which the constructor receives along with the
        // values.
        var serialBitField = 0

        // Fetch elements
        var field0: Double? = null
        var field1: Int? = null
        var field2: Double? = null
        var field3: Long? = null
        // Elements may arrive in any order and any subset may be present; the loop runs until the
        // decoder reports DECODE_DONE.
        while (serialLoopFlag) {
            serialMemberIndex = input.decodeElementIndex(serialClassDesc)
            // Any index other than 0 to 3 or DECODE_DONE throws UnknownFieldException.
            when (serialMemberIndex) {
                CompositeDecoder.DECODE_DONE -> serialLoopFlag = false
                0 -> {
                    // The prior value is passed back in, so a key that appears twice is decoded
                    // again, the later value is kept, and its bit stays set.
                    field0 = input.decodeNullableSerializableElement(
                        serialClassDesc, 0, Double.serializer(),
                        field0
                    )
                    serialBitField = serialBitField or 1
                }

                1 -> {
                    field1 = input.decodeNullableSerializableElement(
                        serialClassDesc,
                        1,
                        Int.serializer(), field1
                    )
                    serialBitField = serialBitField or 2
                }

                2 -> {
                    field2 = input.decodeNullableSerializableElement(
                        serialClassDesc, 2, Double.serializer(),
                        field2
                    )
                    serialBitField = serialBitField or 4
                }

                3 -> {
                    field3 = input.decodeNullableSerializableElement(
                        serialClassDesc, 3, Long.serializer(),
                        field3
                    )
                    serialBitField = serialBitField or 8
                }

                else -> throw UnknownFieldException(serialMemberIndex)
            }
        }
        // The structure is closed before the result is built; values go to the constructor in
        // element-index order, with the bit mask first.
        input.endStructure(serialClassDesc)

        // Assign fields to PinSearchOptionSummary Class
        val serialResult = PinSearchOptionSummary(
            serialBitField,
            field0,
            field1,
            field2,
            field3
        )
        return serialResult
    }

    override fun serialize(encoder: Encoder, value: PinSearchOptionSummary) {
        // Local names run opposite to element indices: field0 holds optionId and goes to element
        // 3, while field3 holds avgScoreAsDouble and goes to element 0.
        val field0 = value.optionId
        val field1 = value.avgScore
        val field2 = value.totalCommentCount
        val field3 = value.avgScoreAsDouble
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // A null property is skipped unless shouldEncodeElementDefault asks for defaults, so with
        // defaults off a null avgScoreAsDouble leaves its key out; the same rule holds for all
        // four elements.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || field3 != null) {
            output.encodeNullableSerializableElement(
                serialDesc, 0, Double.serializer(),
                field3
            )
        }

        if (output.shouldEncodeElementDefault(serialDesc, 1) || field2 != null) {
            output.encodeNullableSerializableElement(
                serialDesc, 1, Int.serializer(),
                field2
            )
        }

        if (output.shouldEncodeElementDefault(serialDesc, 2) || field1 != null) {
            output.encodeNullableSerializableElement(
                serialDesc, 2, Double.serializer(),
                field1
            )
        }

        if (output.shouldEncodeElementDefault(serialDesc, 3) || field0 != null) {
            output.encodeNullableSerializableElement(
                serialDesc, 3, Long.serializer(),
                field0
            )
        }
        output.endStructure(serialDesc)
    }
}
