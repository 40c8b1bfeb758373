/*
 * Converts CustomerAnonymizeResultStatus to and from any kotlinx.serialization format by listing
 * its three nullable fields by index. The descriptor fixes each field's name and index, and
 * childSerializers gives the matching element serializers. Deserialize and serialize walk the same
 * indices 0 to 2, so all four places must change together when a field is added or reordered. The
 * file-level suppression lets the file use internal library types such as GeneratedSerializer.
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
object CustomerAnonymizeResultStatusSerializer : GeneratedSerializer<CustomerAnonymizeResultStatus> {
    /**
     * The serial name is a fixed string, so moving or renaming the Kotlin class does not change
     * it; every element is optional, so the input may omit any of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.deleteaccount.CustomerAnonymizeResultStatus",
        this, 3).apply {
        addElement("resultCode", isOptional = true)
        addElement("resultTitle", isOptional = true)
        addElement("resultDescription", isOptional = true)
    }

    /**
     * Order must match the descriptor indices: 0 is a nullable Int, and 1 and 2 are nullable
     * Strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): CustomerAnonymizeResultStatus = decoder.decodeStructure(descriptor) {
        var local0: Int? = null
        var local1: String? = null
        var local2: String? = null
        var input = true
        // Reads elements in whatever order the input gives until DECODE_DONE; any field never seen
        // keeps null, matching the class defaults, so an empty object yields three nulls.
        while (input) {
            // An index outside 0..2 falls to the else branch and throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> input = false

                0 -> {
                    local0 = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local0)
                }

                1 -> {
                    local1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                }

                2 -> {
                    local2 = decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
                }

                else -> throw UnknownFieldException(index)
            }
        }

        CustomerAnonymizeResultStatus(
            local0,
            local1,
            local2
        )
    }

    override fun serialize(encoder: Encoder, value: CustomerAnonymizeResultStatus) {
        encoder.encodeStructure(descriptor) {
            // A field is written when it is non-null or when the format asks for defaults; for
            // example, resultCode = 5 with both strings null gives only resultCode under a format
            // that skips defaults.
            if (shouldEncodeElementDefault(descriptor, 0) || value.resultCode != null) {
                encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.resultCode)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.resultTitle != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.resultTitle)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.resultDescription != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.resultDescription)
            }
        }
    }
}
