/*
 * Converts DeleteAccountRequest to and from kotlinx.serialization formats by listing its seven
 * nullable String fields by index. The descriptor names each index, and childSerializers supplies
 * one shared nullable String serializer for all seven. Deserialize fills seven locals keyed by
 * index and then calls the constructor positionally, while serialize writes each non-null field
 * under the same index. Adding, removing or reordering a field means editing the descriptor,
 * childSerializers, both when/if chains and the constructor call together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.deleteaccount

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DeleteAccountRequestSerializer : GeneratedSerializer<DeleteAccountRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.deleteaccount.DeleteAccountRequest",
        this, 7).apply {
        addElement("email", isOptional = true)
        addElement("password", isOptional = true)
        addElement("genTime", isOptional = true)
        addElement("passToken", isOptional = true)
        // Index 4 uses the wire name captchaID to match the @SerialName on captchaId; in this
        // serializer the property name captchaId is never used as a key.
        addElement("captchaID", isOptional = true)
        addElement("captchaOutput", isOptional = true)
        addElement("lotNumber", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One nullable String serializer instance is reused for all seven slots, since every field
        // has the same type.
        val stringNullable = String.serializer().nullable
        return arrayOf(stringNullable, stringNullable, stringNullable, stringNullable,
            stringNullable, stringNullable, stringNullable)
    }

    override fun deserialize(decoder: Decoder): DeleteAccountRequest = decoder.decodeStructure(descriptor) {
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        // Loops until DECODE_DONE, accepting keys in any order; fields missing from the input stay
        // null, so an empty object decodes to a request with all seven fields null.
        var input = true
        while (input) {
            // Any index beyond 0..6 reaches the else branch and throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> input = false

                0 -> {
                    local0 = decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                }

                1 -> {
                    local1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                }

                2 -> {
                    local2 = decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
                }

                3 -> {
                    local3 = decodeNullableSerializableElement(descriptor, 3, String.serializer(),
                        local3)
                }

                4 -> {
                    local4 = decodeNullableSerializableElement(descriptor, 4, String.serializer(),
                        local4)
                }

                5 -> {
                    local5 = decodeNullableSerializableElement(descriptor, 5, String.serializer(),
                        local5)
                }

                6 -> {
                    local6 = decodeNullableSerializableElement(descriptor, 6, String.serializer(),
                        local6)
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Arguments are passed by position, so local4 becomes captchaId and local6 becomes
        // lotNumber; this order must equal the constructor's declaration order.
        DeleteAccountRequest(
            local0,
            local1,
            local2,
            local3,
            local4,
            local5,
            local6
        )
    }

    override fun serialize(encoder: Encoder, value: DeleteAccountRequest) {
        encoder.encodeStructure(descriptor) {
            // Each field is emitted only when non-null, unless the format asks to encode defaults;
            // for example, a request with just email and password set writes two keys and omits
            // the other five.
            if (shouldEncodeElementDefault(descriptor, 0) || value.email != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.email)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.password != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.password)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.genTime != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.genTime)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.passToken != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.passToken)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.captchaId != null) {
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.captchaId)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.captchaOutput != null) {
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.captchaOutput)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.lotNumber != null) {
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.lotNumber)
            }
        }
    }
}
