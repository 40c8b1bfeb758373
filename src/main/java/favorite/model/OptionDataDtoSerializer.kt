/*
 * Converts OptionDataDto, three optional Long ids, to and from kotlinx.serialization formats,
 * using the same pattern as the request serializer. The descriptor places optionId, supplierId and
 * optionRef at indexes 0, 1 and 2. Those indexes must agree across childSerializers, deserialize
 * and serialize. Missing fields decode as null, and null fields are omitted on encode unless
 * defaults are asked for.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object OptionDataDtoSerializer : GeneratedSerializer<OptionDataDto> {
    override val descriptor: SerialDescriptor

    init {
        // 3 is the element count; each addElement below appends the next index and marks it
        // optional.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.favorite.data.model.favorite.OptionDataDto", this, 3
        )
        serialDescriptor.addElement("optionId", true)
        serialDescriptor.addElement("supplierId", true)
        serialDescriptor.addElement("optionRef", true)
        descriptor = serialDescriptor
    }

    /**
     * One nullable Long serializer per element. All three have the same type, but each stays tied
     * to its index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer.nullable,
        LongSerializer.nullable,
        LongSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): OptionDataDto {
        val descriptor: SerialDescriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var supplierId: Long? = null
        var loop = true
        var optionRef: Long? = null
        var optionId: Long? = null

        while (loop) {
            // Reads until -1. A key that appears twice overwrites the earlier value, so if the
            // format passes both through, {"optionId":1,"optionId":2} leaves 2. Indexes above 2
            // throw UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    optionId =
                        input.decodeNullableSerializableElement(descriptor, 0, LongSerializer, optionId)
                }
                1 -> {
                    supplierId =
                        input.decodeNullableSerializableElement(descriptor, 1, LongSerializer, supplierId)
                }
                2 -> {
                    optionRef =
                        input.decodeNullableSerializableElement(descriptor, 2, LongSerializer, optionRef)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The constructor takes optionId, supplierId and optionRef in that order, which differs
        // from the order in which the locals were declared.
        return OptionDataDto(optionId, supplierId, optionRef)
    }

    override fun serialize(encoder: Encoder, value: OptionDataDto) {
        val optionRef = value.optionRef
        val supplierId = value.supplierId
        val optionId = value.optionId
        val output = encoder.beginStructure(descriptor)

        // Each field is written only if it is non-null or the encoder asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || optionId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, LongSerializer, optionId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || supplierId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, LongSerializer, supplierId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || optionRef != null) {
            output.encodeNullableSerializableElement(descriptor, 2, LongSerializer, optionRef)
        }
        output.endStructure(descriptor)
    }
}
