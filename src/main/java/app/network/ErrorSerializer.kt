/*
 * Serializes ErrorModel with kotlinx.serialization as four optional fields: message, code, data
 * (any JSON element) and externalCode. deserialize loops over decoded indices, marks each seen
 * field in a bitmask and then fills a fresh ErrorModel, while serialize writes each field that is
 * non-null or that the format asks to encode as default. The element order in descriptor,
 * childSerializers and both methods must match; the file-level Suppress lets it reach the internal
 * PluginGeneratedSerialDescriptor and GeneratedSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.json.JsonElement

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ErrorSerializer : GeneratedSerializer<ErrorModel> {

    /**
     * Each element is added as optional, so an object lacking any key still decodes, with that
     * field left null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.network.Error", ErrorSerializer, 4).apply {
        addElement("message", true)
        addElement("code", true)
        addElement("data", true)
        addElement("externalCode", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        Int.serializer().nullable,
        JsonElement.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): ErrorModel {
        val serialDesc = descriptor
        val composite = decoder.beginStructure(serialDesc)
        // Bits 1, 2, 4 and 8 stand for indices 0 to 3; decoding {"code":5} leaves only bit 2 set,
        // so seenElements is 2.
        var seenElements = 0
        var message: String? = null
        var code: Int? = null
        var data: JsonElement? = null
        var externalCode: String? = null
        var flag = true
        while (flag) {
            val index = composite.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> flag = false
                0 -> {
                    seenElements = seenElements or 1
                    message = composite.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), message)
                }
                1 -> {
                    seenElements = seenElements or 2
                    code = composite.decodeNullableSerializableElement(serialDesc, 1, Int.serializer(), code)
                }
                2 -> {
                    seenElements = seenElements or 4
                    data = composite.decodeNullableSerializableElement(serialDesc, 2, JsonElement.serializer(), data)
                }
                3 -> {
                    seenElements = seenElements or 8
                    externalCode = composite.decodeNullableSerializableElement(serialDesc, 3, String.serializer(), externalCode)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder closes the object before the model is
        // built.
        composite.endStructure(serialDesc)
        val error = ErrorModel()
        // A field whose bit is unset comes out null; with {"code":5} the result has code 5 and the
        // other three null.
        error.message = if (seenElements and 1 == 0) null else message
        error.code = if (seenElements and 2 == 0) null else code
        error.data = if (seenElements and 4 == 0) null else data
        error.externalCode = if (seenElements and 8 == 0) null else externalCode
        return error
    }

    override fun serialize(encoder: Encoder, value: ErrorModel) {
        val externalCode = value.externalCode
        val data = value.data
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // A null field is written only when shouldEncodeElementDefault is true for it; an
        // ErrorModel with only code 5 set encodes as {"code":5} under default Json settings.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) || value.message != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.message)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 1) || value.code != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 1, Int.serializer(), value.code)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 2) || data != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 2, JsonElement.serializer(), data)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 3) || externalCode != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), externalCode)
        }
        compositeEncoder.endStructure(serialDesc)
    }
}
