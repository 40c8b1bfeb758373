/*
 * Converts the request to and from a serialized structure with one optional, nullable Boolean
 * element at index 0. The descriptor names that element and childSerializers supplies its
 * serializer. deserialize reads elements until the decoder signals the end, and serialize writes
 * the element only when it is needed. The suppression lets the code use kotlinx.serialization
 * internal classes such as BooleanSerializer and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.illuminating.serial

import app.giftcard.buy.GetIlluminatingRequest as IlluminatingRequest
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable

object IlluminatingRequestSerializer : GeneratedSerializer<IlluminatingRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.illuminating.IlluminatingRequest", this, 1).apply {
            // Marked optional, so input without this key decodes to null instead of failing.
            addElement("isRegister", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BooleanSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): IlluminatingRequest {
        var isRegister: Boolean? = null
        var index = 0
        var input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // The decoder returns -1 once the structure is exhausted; any index other than 0 is a
            // field the descriptor does not know, and it aborts with UnknownFieldException.
            index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    isRegister = input.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, isRegister)
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return IlluminatingRequest(isRegister)
    }

    override fun serialize(encoder: Encoder, value: IlluminatingRequest) {
        val isRegister: Boolean? = value.isRegister
        var output = encoder.beginStructure(descriptor)
        // A null value is the default and is only written when defaults are encoded.
        if (output.shouldEncodeElementDefault(descriptor, 0) || isRegister != null) {
            output.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, isRegister)
        }
        output.endStructure(descriptor)
    }

}
