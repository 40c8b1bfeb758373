/*
 * Converts ResultResponse to and from a one-element structure whose successCode is required but
 * may be null. Decoding sets bit 1 when the element is read and leaves the presence check to the
 * model's secondary constructor. Encoding always writes the element, null or not.
 */
@file:OptIn(InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelriro.model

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

object ResultResponseSerializer: GeneratedSerializer<ResultResponse > {

    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.ResultResponse", this, 1) {
        init {
            addElement("successCode", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer().nullable)

    override fun deserialize(decoder: Decoder): ResultResponse  {
        var seen = 0
        var successCode: Int? = null
        val input = decoder.beginStructure(descriptor)
        var cnt = 1
        // -1 stops the loop, and any index other than 0 throws UnknownFieldException.
        loop@ while (cnt != 0) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> cnt = 0
                0 -> {
                    successCode = input.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), successCode) as Int?
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // An empty structure gives seen = 0, so the constructor raises a missing-field error
        // naming successCode. A null value gives seen = 1 and succeeds.
        return ResultResponse (
            seen,
            successCode
        )
    }

    override fun serialize(encoder: Encoder, obj: ResultResponse) {
        val desc = descriptor
        val successCode = obj.successCode
        val output = encoder.beginStructure(desc)
        // Written even when null, since decoding needs the key present.
        output.encodeNullableSerializableElement(desc, 0, Int.serializer(), successCode)
        output.endStructure(desc)
    }
}
