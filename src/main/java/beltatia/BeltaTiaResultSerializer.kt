/*
 * Reads and writes BeltaTiaResult as a three-element structure whose fields are all optional and
 * nullable. The filterPages serializer is not built here but taken from the lazy slot in
 * BeltaTiaResult.serializers, so descriptor index 0 and that slot must stay aligned. The other two
 * elements use the built-in String and Int serializers. Decoding gathers fields into locals in any
 * order and calls the constructor once. Encoding skips null fields unless the encoder requests
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package beltatia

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

/**
 * Serializer for BeltaTiaResult. Indices are filterPages 0, message 1, statusCode 2, and
 * every place that uses an index has to follow that order.
 */
@OptIn(InternalSerializationApi::class)
object BeltaTiaResultSerializer : GeneratedSerializer<BeltaTiaResult> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        /* serialName = */ "com.lcw.feature.user.data.model.beltatia.BeltaTiaResult",
        /* generatedSerializer = */ BeltaTiaResultSerializer,
        /* elementsCount = */ 3
    ).also {
        // All three keys are optional, so an empty object decodes to BeltaTiaResult(null,
        // null, null).
        it.addElement("filterPages", true)
        it.addElement("message", true)
        it.addElement("statusCode", true)
    }

    /**
     * Entry [0] forces the lazy list serializer. The !! holds only because slot 0 of
     * BeltaTiaResult.serializers is non-null; slots 1 and 2 are null and must not be dereferenced.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = BeltaTiaResult.serializers
        return arrayOf(
            /* [0] = */ (serializers[0]!!.value as KSerializer<List<FilterPage?>>).nullable,
            /* [1] = */ String.serializer().nullable,
            /* [2] = */ Int.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): BeltaTiaResult {
        val serialDesc = descriptor
        val output: CompositeDecoder = decoder.beginStructure(serialDesc)
        val serializers = BeltaTiaResult.serializers
        var local0: List<FilterPage?>? = null
        var local1: String? = null
        var local2: Int? = null
        var input: Int
        // -1 is the value of CompositeDecoder.DECODE_DONE, so the loop stops once no more elements
        // are present. A key that never appears leaves its local at null.
        while ((output.decodeElementIndex(serialDesc).also { input = it }) != -1) {
            when (input) {
                0 -> {
                    // Uses the same lazily built ListSerializer as encoding, so each FilterPage
                    // entry in the list may itself be null.
                    local0 = output.decodeNullableSerializableElement<List<FilterPage?>>(
                        /* descriptor = */ serialDesc,
                        /* index = */ 0,
                        /* deserializer = */ serializers[0]!!.value as KSerializer<List<FilterPage?>>,
                        /* oldValue = */ local0
                    )
                }

                1 -> {
                    local1 = output.decodeNullableSerializableElement<String>(
                        /* descriptor = */ serialDesc,
                        /* index = */ 1,
                        /* deserializer = */ String.serializer(),
                        /* oldValue = */ local1
                    )
                }

                2 -> {
                    local2 = output.decodeNullableSerializableElement<Int>(
                        /* descriptor = */ serialDesc,
                        /* index = */ 2,
                        /* deserializer = */ Int.serializer(),
                        /* oldValue = */ local2
                    )
                }

                else -> throw UnknownFieldException(input)
            }
        }
        output.endStructure(serialDesc)
        // Positional arguments in descriptor order, matching the BeltaTiaResult
        // constructor.
        return BeltaTiaResult(local0, local1, local2)
    }

    override fun serialize(encoder: Encoder, value: BeltaTiaResult) {
        val output = encoder.beginStructure(this.descriptor)
        // saved is the same lazy array that childSerializers and deserialize read, so all three
        // paths share one list serializer.
        val saved = BeltaTiaResult.serializers
        // Each field is emitted when it is non-null or when defaults are requested. For
        // BeltaTiaResult(message = "ok") under default Json settings, only the message key is
        // written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || (value.filterPages != null)) {
            output.encodeNullableSerializableElement(
                this.descriptor,
                0,
                saved[0]!!.value as KSerializer<List<FilterPage?>>,
                value.filterPages
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || (value.message != null)) {
            output.encodeNullableSerializableElement(this.descriptor, 1, String.serializer(), value.message)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || (value.statusCode != null)) {
            output.encodeNullableSerializableElement(this.descriptor, 2, Int.serializer(), value.statusCode)
        }
        // endStructure runs even when no field was written, so an all-null result encodes as an
        // empty structure under default settings.
        output.endStructure(this.descriptor)
    }
}
