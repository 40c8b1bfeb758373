/*
 * Converts SaveCollectionWithOptionsRequest to and from a three-element structure of collectionId,
 * collectionName and an options list. deserialize reads the elements in any order into locals and
 * a presence mask, then builds the request. serialize writes the three fields in index order and
 * skips nulls unless the format encodes defaults. The list serializer for index 2 comes from
 * SaveCollectionWithOptionsRequest.lazySerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.collection.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.*

@OptIn(InternalSerializationApi::class)
object SaveCollectionWithOptionsRequestSerializer : GeneratedSerializer<SaveCollectionWithOptionsRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.favorite.data.model.collection.SaveCollectionWithOptionsRequest", this, 3).apply {
            addElement("collectionId", true)
            addElement("collectionName", true)
            // "options" is the serial name for the optionDtoList property, which serialize writes
            // at index 2.
            addElement("options", true)
        }

    // Index 2 reads lazySerializers[2] with !!, so that slot must hold the list serializer.
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        SaveCollectionWithOptionsRequest.lazySerializers[2]!!.value.nullable,
    )

    override fun deserialize(decoder: Decoder): SaveCollectionWithOptionsRequest {
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: MutableList<OptionDto?>? = null
        decoder.decodeStructure(descriptor) {
            var loopFlag = true
            while (loopFlag) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        local0 = decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        local1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                        bitMask0 = bitMask0 or 0b10
                    }
                    2 -> {
                        // An explicit null list still sets bit 2. For example, input holding
                        // collectionName and options ends with mask 0b110 = 6 and a null
                        // collectionId.
                        local2 = decodeNullableSerializableElement(descriptor, 2, SaveCollectionWithOptionsRequest.lazySerializers[2]!!.value, local2)
                        bitMask0 = bitMask0 or 0b100
                    }
                    CompositeDecoder.DECODE_DONE -> loopFlag = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The arguments go as collectionId, options list, mask, collectionName, not in element
        // order. The list and mask positions are fixed by their types, but collectionId and
        // collectionName are both String, so swapping them here would still compile.
        return SaveCollectionWithOptionsRequest(
            local0,
            local2,
            bitMask0,
            local1,
        )
    }

    override fun serialize(encoder: Encoder, value: SaveCollectionWithOptionsRequest) = encoder.encodeStructure(descriptor) {
        val tmp = value.collectionId
        if (shouldEncodeElementDefault(descriptor, 0) || tmp != null) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), tmp)
        }
        val tmp0 = value.collectionName
        if (shouldEncodeElementDefault(descriptor, 1) || tmp0 != null) {
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), tmp0)
        }
        // The list is read from optionDtoList and written under the element name "options" at
        // index 2.
        val tmp1 = value.optionDtoList
        if (shouldEncodeElementDefault(descriptor, 2) || tmp1 != null) {
            encodeNullableSerializableElement(descriptor, 2, SaveCollectionWithOptionsRequest.lazySerializers[2]!!.value, tmp1)
        }
    }
}
