/*
 * Converts SortingOptionDto values to and from any kotlinx.serialization format by walking
 * fourteen nullable elements. The descriptor fixes each element's name and index, and
 * childSerializers lists a serializer for each index in the same order. Deserialize and serialize
 * both dispatch on those indices, so all four must stay aligned when a field is added, removed or
 * reordered. The filterItem element holds a list of SortingOptionDto, so options can nest. The
 * file-level suppression lets the code reference the library's internal descriptor and serializer
 * types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object SortingOptionDtoSerializer : GeneratedSerializer<SortingOptionDto> {
    /**
     * Declares fourteen elements whose names are the keys that formats such as JSON read and
     * write. Each addElement call's position is its index, from 0 for key through 13 for
     * filterItem. Passing true marks every element optional, so input that omits a key is accepted
     * and the matching field stays null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.SortingOptionDto", this, 14).apply {
            addElement("key", true)
            addElement("value", true)
            addElement("selectedMessage", true)
            addElement("id", true)
            addElement("title", true)
            addElement("icon", true)
            addElement("color", true)
            addElement("quickFilterType", true)
            addElement("iconType", true)
            addElement("displayOrder", true)
            addElement("filterTypeValue", true)
            addElement("quantity", true)
            addElement("selected", true)
            addElement("filterItem", true)
        }

    /**
     * Element serializers in descriptor index order. Id is the only Long, and indices 7, 8, 9 and
     * 11 are Int; these types must agree with the ones decoded and encoded below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        Boolean.serializer().nullable,
        (SortingOptionDto.serializers[13].value as KSerializer<List<SortingOptionDto>>).nullable
    )

    /**
     * Reads elements in whatever order the decoder reports them, so the order of keys in the input
     * does not matter. Each field starts at null and stays null if its key never appears.
     */
    override fun deserialize(decoder: Decoder): SortingOptionDto {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
            var key: String? = null
            var value: String? = null
            var selectedMessage: String? = null
            var id: Long? = null
            var title: String? = null
            var icon: String? = null
            var color: String? = null
            var quickFilterType: Int? = null
            var iconType: Int? = null
            var displayOrder: Int? = null
            var filterTypeValue: String? = null
            var quantity: Int? = null
            var selected: Boolean? = null
            var filterItem: List<SortingOptionDto>? = null
         // decodeElementIndex returns the next element's index or DECODE_DONE. If a scalar key
         // appears twice, it is decoded twice and the later value replaces the earlier one.
         loop@ while (true) {    
            val index = composite.decodeElementIndex(descriptor)
            // Any index outside 0 to 13 throws UnknownFieldException and ends decoding.
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> key = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), key)
                1 -> value = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), value)
                2 -> selectedMessage = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), selectedMessage)
                3 -> id = composite.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), id)
                4 -> title = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), title)
                5 -> icon = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), icon)
                6 -> color = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), color)
                7 -> quickFilterType = composite.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), quickFilterType)
                8 -> iconType = composite.decodeNullableSerializableElement(descriptor, 8, Int.serializer(), iconType)
                9 -> displayOrder = composite.decodeNullableSerializableElement(descriptor, 9, Int.serializer(), displayOrder)
                10 -> filterTypeValue = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer(), filterTypeValue)
                11 -> quantity = composite.decodeNullableSerializableElement(descriptor, 11, Int.serializer(), quantity)
                12 -> selected = composite.decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), selected)
                // filterItem is decoded with the list serializer stored at slot 13 of
                // SortingOptionDto.serializers, cast so that each entry comes back as a
                // SortingOptionDto.
                13 -> filterItem = composite.decodeNullableSerializableElement(descriptor, 13, SortingOptionDto.serializers[13].value as KSerializer<List<SortingOptionDto>>, filterItem)
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure once DECODE_DONE arrives; the two calls
        // must pair.
        composite.endStructure(descriptor)
        // The arguments are positional in element-index order, with key first and filterItem last,
        // so they must follow SortingOptionDto's constructor parameter order. Swapping two fields
        // of the same type, such as title and icon, would still compile but would silently mix
        // their values.
        return SortingOptionDto(key, value, selectedMessage, id, title, icon, color, quickFilterType, iconType, displayOrder, filterTypeValue, quantity, selected, filterItem)
    }

    /**
     * Writes fields in index order between beginStructure and endStructure, and skips null fields
     * unless the encoder asks for defaults.
     */
    override fun serialize(encoder: Encoder, value: SortingOptionDto) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
            // shouldEncodeElementDefault decides whether a null value is still written. For
            // example, take a value with only key set to "price" and selected set to true: an
            // encoder that drops defaults writes just elements 0 and 12, while one that keeps
            // defaults writes all fourteen, nulls included.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || value.key != null) {
                composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.key)
            }
            if (composite.shouldEncodeElementDefault(descriptor, 1) || value.value != null) {
                composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.value)
            }
            if (composite.shouldEncodeElementDefault(descriptor, 2) || value.selectedMessage != null) {
                composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.selectedMessage)
            }
            if (composite.shouldEncodeElementDefault(descriptor, 3) || value.id != null) {
                composite.encodeNullableSerializableElement(descriptor, 3, Long.serializer(), value.id)
            }
            if (composite.shouldEncodeElementDefault(descriptor, 4) || value.title != null) {
                composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.title)
            }
            if (composite.shouldEncodeElementDefault(descriptor, 5) || value.icon != null) {
                composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.icon)
            }
            if (composite.shouldEncodeElementDefault(descriptor, 6) || value.color != null) {
                composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.color)
            }
            if (composite.shouldEncodeElementDefault(descriptor, 7) || value.quickFilterType != null) {
                composite.encodeNullableSerializableElement(descriptor, 7, Int.serializer(), value.quickFilterType)
            }
            if (composite.shouldEncodeElementDefault(descriptor, 8) || value.iconType != null) {
                composite.encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.iconType)
            }
            if (composite.shouldEncodeElementDefault(descriptor, 9) || value.displayOrder != null) {
                composite.encodeNullableSerializableElement(descriptor, 9, Int.serializer(), value.displayOrder)
            }
            if (composite.shouldEncodeElementDefault(descriptor, 10) || value.filterTypeValue != null) {
                composite.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.filterTypeValue)
            }
            if (composite.shouldEncodeElementDefault(descriptor, 11) || value.quantity != null) {
                composite.encodeNullableSerializableElement(descriptor, 11, Int.serializer(), value.quantity)
            }
            if (composite.shouldEncodeElementDefault(descriptor, 12) || value.selected != null) {
                composite.encodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), value.selected)
            }
            if (composite.shouldEncodeElementDefault(descriptor, 13) || value.filterItem != null) {
                // Uses the same slot-13 list serializer as childSerializers and deserialize, so
                // all three handle filterItem the same way.
                composite.encodeNullableSerializableElement(descriptor, 13, SortingOptionDto.serializers[13].value as KSerializer<List<SortingOptionDto>>, value.filterItem)
            }
        composite.endStructure(descriptor)
    }
}
