// The generated-serializer API used here is internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package orderreturn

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

/**
 * Encodes and decodes NationDetailRequest as a one-element structure; the request class names this
 * object as its serializer.
 */
object NationDetailRequestSerializer : GeneratedSerializer<NationDetailRequest> {
    /**
     * The descriptor carries a serial name and one element; passing this lets the descriptor reach
     * childSerializers, and marking countryId optional lets input omit it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.NationDetailRequest", this, 1).apply {
            addElement("countryId", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer.nullable)
    }

    /**
     * Reads element indices until -1 signals the end; a countryId never seen stays null, and any
     * other index throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): NationDetailRequest {
        val input = decoder.beginStructure(descriptor)
        var countryId: Long? = null
        var flag = true
        
        while (flag) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> flag = false
                0 -> countryId = input.decodeNullableSerializableElement(descriptor, 0, LongSerializer, countryId)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return NationDetailRequest(countryId)
    }

    override fun serialize(encoder: Encoder, value: NationDetailRequest) {
        val output = encoder.beginStructure(descriptor)
        // A null countryId is skipped unless the encoder asks for default values, so under default
        // JSON settings a null id gives {}.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.countryId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, LongSerializer, value.countryId)
        }
        // endStructure closes the structure opened above and must run after the last element.
        output.endStructure(descriptor)
    }
}
