/*
 * Reads and writes CompleteReturnResponse as two optional elements: status at index 0 and
 * returnResult at index 1. deserialize collects both with a presence mask and hands it to the
 * response's constructor, which passes it on to BaseResponse. serialize lets BaseResponse write
 * its own part first, then adds returnResult only when it is non-null or defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.orderreturn.completereturn

import kotlinx.serialization.builtins.nullable

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object CompleteReturnResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<app.orderreturn.completereturn.CompleteReturnResponse> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.completereturn.CompleteReturnResponse", this, 2).apply {
            addElement("status", true)
            addElement("returnResult", true)
        }

    /**
     * status uses the ResponseStatusSerializer object itself rather than a serializer() lookup.
     * Both serializers are wrapped as nullable, in descriptor order.
     */
    override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(app.network.model.ResponseStatusSerializer.nullable, app.orderreturn.completereturn.ReturnResultDto.serializer().nullable)

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): app.orderreturn.completereturn.CompleteReturnResponse {
        var local0: app.network.model.ResponseStatus? = null
        var local1: app.orderreturn.completereturn.ReturnResultDto? = null
        var input: kotlinx.serialization.encoding.CompositeDecoder
        val `$desc` = descriptor
        input = decoder.beginStructure(`$desc`)
        var flag = true
        var i = 0
        // Bit 1 marks status and bit 2 marks returnResult; the response constructor tests bit 2
        // itself.
        var bitMask = 0
        while (flag) {
            i = input.decodeElementIndex(`$desc`)
            when (i) {
                -1 -> flag = false
                0 -> {
                    local0 = input.decodeNullableSerializableElement(`$desc`, 0, app.network.model.ResponseStatusSerializer, local0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(`$desc`, 1, app.orderreturn.completereturn.ReturnResultDto.serializer(), local1)
                    bitMask = bitMask or 2
                }
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        input.endStructure(`$desc`)
        // A mask without bit 2 yields a null returnResult even when a value is passed alongside
        // it.
        return app.orderreturn.completereturn.CompleteReturnResponse(bitMask, local0, local1)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: app.orderreturn.completereturn.CompleteReturnResponse) {
        val output = encoder.beginStructure(descriptor)
        val `$desc`: kotlinx.serialization.descriptors.SerialDescriptor = descriptor
        // BaseResponse.write$Self receives the same output and descriptor and is called before
        // returnResult is written. This serializer writes status only through that call.
        app.network.model.BaseResponse.`write$Self`(value, output, `$desc`)
        if (output.shouldEncodeElementDefault(`$desc`, 1) || value.returnResult != null) {
            output.encodeNullableSerializableElement(`$desc`, 1, app.orderreturn.completereturn.ReturnResultDto.serializer(), value.returnResult)
        }
        output.endStructure(`$desc`)
    }
}
