/*
 * Reads and writes GetTokenResponse with kotlinx.serialization as a structure of two optional,
 * nullable elements: status at index 0 and masterPassToken at index 1. deserialize loops over
 * element indexes, records each one seen in a bit mask and passes that mask to the constructor,
 * which drops the token unless bit 0b10 is set. serialize hands the shared part to
 * BaseResponse.writeSelf and writes the token itself. The descriptor, childSerializers and both
 * methods must therefore keep the same indexes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.masterpass.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object GetTokenResponseSerializer : GeneratedSerializer<GetTokenResponse> {

    /**
     * The order of addElement fixes indexes 0 and 1, and true marks each element optional, so a
     * missing key is not an error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.masterpass.data.model.GetTokenResponse", this, 2).apply {
            addElement("status", true)
            addElement("masterPassToken", true)
        }

    /**
     * Same order as the descriptor: a nullable ResponseStatus, then a nullable String.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ResponseStatusSerializer.nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): GetTokenResponse {
        var status: ResponseStatus? = null
        var masterPassToken: String? = null
        var bitMask = 0

        with(decoder.beginStructure(descriptor)) {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        status = decodeNullableSerializableElement(
                            descriptor, index, ResponseStatusSerializer, status
                        )
                        bitMask = bitMask or 0b01
                    }
                    1 -> {
                        masterPassToken = decodeNullableSerializableElement(
                            descriptor, index, String.serializer(), masterPassToken
                        )
                        // Example: a payload holding only masterPassToken leaves bitMask at 0b10,
                        // so the token is kept and status stays null; a payload with only status
                        // gives 0b01, so the token becomes null.
                        bitMask = bitMask or 0b10
                    }
                    // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            // endStructure follows the loop so the decoder closes the object it opened with
            // beginStructure.
            endStructure(descriptor)
        }

        return GetTokenResponse(
            bitMask,

            // BaseResponse
            status,

            // GetTokenResponse
            masterPassToken
        )
    }

    override fun serialize(encoder: Encoder, value: GetTokenResponse) {
        with(encoder.beginStructure(descriptor)) {
            BaseResponse.writeSelf(value, this, descriptor)

            // GetTokenResponse
            with(value) {
                // A null token is left out unless the format asks for defaults to be encoded; a
                // non-null token is always written at index 1.
                if (
                    shouldEncodeElementDefault(descriptor, 1) || masterPassToken != null
                ) {
                    encodeNullableSerializableElement(
                        descriptor, 1, String.serializer(), masterPassToken
                    )
                }
            }

            endStructure(descriptor)
        }
    }
}
