/*
 * Turns BeltaTiaResponse into a two-element structure and back, with status and result both
 * optional. Decoding loops over whatever element indices the format reports and keeps the latest
 * value for each. It builds the response only after the structure is closed. Encoding lets
 * BaseResponse write its own part and then adds result. The suppress annotation lets the file use
 * kotlinx internals such as GeneratedSerializer and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package beltatia

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for BeltaTiaResponse. Element 0 is status, which comes from BaseResponse;
 * element 1 is result.
 */
@OptIn(InternalSerializationApi::class)
object BeltaTiaResponseSerializer : GeneratedSerializer<BeltaTiaResponse> {
    /**
     * The names passed to addElement are the keys the format reads and writes. Their position
     * fixes the indices that deserialize and serialize switch on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        /* serialName = */
        "com.lcw.feature.user.data.model.beltatia.BeltaTiaResponse",
        /* generatedSerializer = */
        BeltaTiaResponseSerializer,
        /* elementsCount = */
        2
    )
        .also {
            // Passing true marks the element optional, so a missing key leaves the value null
            // instead of failing the decode.
            it.addElement("status", true)
            it.addElement("result", true)
        }

    /**
     * Entries must follow descriptor order. Both are wrapped in nullable because either value may
     * be absent or explicitly null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            ResponseStatusSerializer.nullable,
            BeltaTiaResultSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): BeltaTiaResponse {
        val serialDesc = descriptor
        val output: CompositeDecoder = decoder.beginStructure(serialDesc)
        var local0: ResponseStatus? = null
        var local1: BeltaTiaResult? = null
        var input: Int
        // Keys may arrive in any order, and DECODE_DONE ends the loop. For example, input holding
        // only a result key yields index 1, then DECODE_DONE, which gives BeltaTiaResponse(null,
        // result).
        while ((output.decodeElementIndex(serialDesc).also { input = it }) !=
            CompositeDecoder.DECODE_DONE
        ) {
            // Any index other than 0 or 1 throws UnknownFieldException.
            when (input) {
                0 -> {
                    local0 = output.decodeNullableSerializableElement(
                        /* descriptor = */ serialDesc,
                        /* index = */ 0,
                        /* deserializer = */ ResponseStatusSerializer,
                        /* oldValue = */ local0
                    )
                }

                1 -> {
                    local1 = output.decodeNullableSerializableElement(
                        /* descriptor = */ serialDesc,
                        /* index = */ 1,
                        /* deserializer = */ BeltaTiaResultSerializer,
                        /* oldValue = */ local1
                    )
                }

                else -> throw UnknownFieldException(input)
            }
        }
        // endStructure runs before the object is built, so the decoder finishes consuming the
        // structure first.
        output.endStructure(serialDesc)
        return BeltaTiaResponse(local0, local1)
    }

    override fun serialize(encoder: Encoder, self: BeltaTiaResponse) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // BaseResponse.writeSelf writes the inherited elements through this same encoder and
        // descriptor. It must therefore run between beginStructure and endStructure.
        BaseResponse.writeSelf(self, output, descriptor)
        // result is written when it is non-null or when the encoder asks for defaults. Otherwise
        // the key is left out, so a null result under default Json settings produces no result
        // key.
        if (output.shouldEncodeElementDefault(descriptor, 1) || self.result != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                BeltaTiaResultSerializer,
                self.result
            )
        }
        output.endStructure(descriptor)
    }
}
