/*
 * Serializer for PelriRoProfileCommonResponse, a structure with an optional status and a required
 * result. deserialize takes elements in whatever order the decoder reports them and records each
 * one seen in a bit mask. It then rejects input that lacks result, builds the object from the mask
 * and status, and sets result on it afterwards. serialize passes the value to BaseResponse.write
 * first and then always writes result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelriro.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PelriRoProfileCommonResponseSerializer:
    GeneratedSerializer<PelriRoProfileCommonResponse>{
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.PelriRoProfileCommonResponse", this, 2){
        init {
            addElement("status", true)
            // result is the only element marked non-optional (false), and the check after the
            // decode loop enforces this.
            addElement("result", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ResponseStatusSerializer.nullable,
            ResultItemSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): PelriRoProfileCommonResponse {
        val descriptor = descriptor
        val dec = decoder.beginStructure(descriptor)
        var index: Int
        // Bit 1 marks status and bit 2 marks result; each is set when its element is decoded, even
        // as an explicit null.
        var bitMask = 0
        var status: ResponseStatus? = null
        var result: ResultItem? = null
        index = 0
        while (index != -1) {
            index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    status = dec.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
                    bitMask = bitMask or 1
                }
                1 -> {
                    result = dec.decodeNullableSerializableElement(descriptor, 1, ResultItemSerializer, result)
                    bitMask = bitMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Example: input with only status leaves bitMask at 1, and 2 and 1 is 0, so
        // MissingFieldException is thrown. An explicit null result still sets bit 2 and passes.
        if (2 != (2 and bitMask)) throwMissingFieldException(bitMask, 2, descriptor)
        // The constructor takes only the mask and status, so result has to be assigned on the
        // built object before it is returned.
        val obj = PelriRoProfileCommonResponse(
            bitMask,
            status
        )
        obj.result = result
        return obj
    }

    @OptIn(InternalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: PelriRoProfileCommonResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // This serializer never writes element 0 itself; the shared BaseResponse.write call comes
        // before element 1.
        BaseResponse.write(value, output, desc)
        // Written with no default check, so a null result is still emitted.
        output.encodeNullableSerializableElement(desc, 1, ResultItemSerializer, value.result)
        output.endStructure(desc)
    }
}
