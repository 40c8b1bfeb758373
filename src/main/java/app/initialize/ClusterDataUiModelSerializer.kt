/*
 * Converts ClusterDataUiModel to and from eight optional elements: six Long ids and the two
 * strings creationTime and urlPath. Decoding reads each present element into a local and sets bit
 * 1 shl index in a seen mask. The mask and all eight locals then go to the model's constructor.
 * Encoding writes a Long only when it differs from -1L, and a string only when it is not empty,
 * unless the format asks for defaults. So -1L and the empty string are the values the writer
 * treats as defaults. The element order must stay the same across the descriptor,
 * childSerializers, the decode branches and the encode indexes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.initialize

import com.lcw.feature.user.domain.auth.model.initialize.ClusterDataUiModel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ClusterDataUiModelSerializer : GeneratedSerializer<ClusterDataUiModel> {

    /**
     * The serial name is the model's fully qualified name, and the eight elements are registered
     * in index order 0 to 7.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.user.domain.auth.model.initialize.ClusterDataUiModel", this, 8).apply {
            addElement("productGroupGenderId", isOptional = true)
            addElement("clusterId", isOptional = true)
            addElement("productGroupId", isOptional = true)
            addElement("genderId", isOptional = true)
            addElement("categoryId", isOptional = true)
            addElement("creationTime", isOptional = true)
            addElement("treeId", isOptional = true)
            addElement("urlPath", isOptional = true)
        }

    /**
     * The array positions match the descriptor: indexes 0 to 4 and 6 are Long, 5 and 7 are String.
     * None of them is nullable, so a JSON null for any key fails to decode.
     */
    override fun childSerializers(): Array<KSerializer<*>> {

        return arrayOf(Long.serializer(),
            Long.serializer(),
            Long.serializer(), Long.serializer(), Long.serializer(), String.serializer(), Long.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): ClusterDataUiModel {
        val dec = decoder.beginStructure(descriptor)
        var isDecodingDone = false
        var seen = 0
        // These starting values are only placeholders. A local whose bit stays clear in seen still
        // reaches the constructor, holding 0L or an empty string.
        var productGroupGenderId = 0L
        var clusterId = 0L
        var productGroupId = 0L
        var genderId = 0L
        var categoryId = 0L
        var creationTime = ""
        var treeId = 0L
        var urlPath = ""

        while (!isDecodingDone) {
            // The bit for each index is 1 shl index. For example, input with only clusterId and
            // urlPath gives seen = 0x2 or 0x80 = 0x82.
            when (val index = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    productGroupGenderId = dec.decodeLongElement(descriptor, index)
                    seen = seen or 0x1
                }
                1 -> {
                    clusterId = dec.decodeLongElement(descriptor, index)
                    seen = seen or 0x2
                }
                2 -> {
                    productGroupId = dec.decodeLongElement(descriptor, index)
                    seen = seen or 0x4
                }
                3 -> {
                    genderId = dec.decodeLongElement(descriptor, index)
                    seen = seen or 0x8
                }
                4 -> {
                    categoryId = dec.decodeLongElement(descriptor, index)
                    seen = seen or 0x10
                }
                5 -> {
                    // creationTime is read as a plain string, with no parsing into a time value.
                    creationTime = dec.decodeStringElement(descriptor, index)
                    seen = seen or 0x20
                }
                6 -> {
                    treeId = dec.decodeLongElement(descriptor, index)
                    seen = seen or 0x40
                }
                7 -> {
                    urlPath = dec.decodeStringElement(descriptor, index)
                    seen = seen or 0x80
                }
                // An index outside 0 to 7 throws, so the loop ends only on DECODE_DONE.
                CompositeDecoder.DECODE_DONE -> isDecodingDone = true
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        dec.endStructure(descriptor)

        // The seen mask lets the model fall back to its defaults for absent fields.
        return ClusterDataUiModel(
            seen,
            productGroupGenderId,
            clusterId,
            productGroupId,
            genderId,
            categoryId,
            creationTime,
            treeId,
            urlPath
        )
    }

    /**
     * No null checks are needed, because every property written here is a non-null Long or String.
     */
    override fun serialize(encoder: Encoder, value: ClusterDataUiModel) {
        val output = encoder.beginStructure(descriptor)
        // With default format settings, a value of -1L is left out, while 0L is written. That is
        // why reading back an omitted id depends on the model's defaults, not on the 0L
        // placeholder in deserialize.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.productGroupGenderId != -1L) {
            output.encodeLongElement(descriptor, 0, value.productGroupGenderId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.clusterId != -1L) {
            output.encodeLongElement(descriptor, 1, value.clusterId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.productGroupId != -1L) {
            output.encodeLongElement(descriptor, 2, value.productGroupId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.genderId != -1L) {
            output.encodeLongElement(descriptor, 3, value.genderId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.categoryId != -1L) {
            output.encodeLongElement(descriptor, 4, value.categoryId)
        }
        // An empty creationTime is omitted in the same way, so it reads back absent rather than as
        // an empty string.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.creationTime != "") {
            output.encodeStringElement(descriptor, 5, value.creationTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.treeId != -1L) {
            output.encodeLongElement(descriptor, 6, value.treeId)
        }
        // urlPath is the last element and follows the same rule before the structure closes.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.urlPath != "") {
            output.encodeStringElement(descriptor, 7, value.urlPath)
        }
        output.endStructure(descriptor)
    }
}
