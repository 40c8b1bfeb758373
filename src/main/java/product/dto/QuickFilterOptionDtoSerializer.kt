/*
 * Reads and writes QuickFilterOptionDto through the kotlinx.serialization internal
 * GeneratedSerializer API, which the file-level suppression lets it use. The descriptor fixes five
 * elements at indices 0 to 4, and childSerializers, deserialize and serialize all use that same
 * index order. deserialize gathers elements in any input order into locals, then builds the DTO
 * positionally. The url-optimization flag is handled apart from the others: it must be present
 * when reading and is always written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/** Serializer for [QuickFilterOptionDto]; only the url-optimization flag is a required element. */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object QuickFilterOptionDtoSerializer : GeneratedSerializer<QuickFilterOptionDto> {
    // List serializers are created lazily, declared before the descriptor that reads them
    private val sortingOptionsSerializer: KSerializer<List<SortingOptionDto?>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // PUBLICATION mode lets concurrent first reads each run the initializer, but every caller
        // ends up seeing the same single stored serializer.
        ListSerializer(SortingOptionDto.serializer().nullable)
    }

    /**
     * Elements of the filter list may be null, matching the nullable element type that deserialize
     * passes to the DTO.
     */
    private val filterListSerializer: KSerializer<List<FilterDto?>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ListSerializer(FilterDto.serializer().nullable)
    }

    /**
     * The element names are the JSON keys. Index 1 is named sortingOptions and index 3 is named
     * filters, while serialize reads them from sortingOptionList and filterList on the DTO.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.product.data.model.product.QuickFilterOptionDto") {
            element("quickFilterName", String.serializer().nullable.descriptor, isOptional = true)
            element("sortingOptions", sortingOptionsSerializer.nullable.descriptor, isOptional = true)
            // This is the only element marked non-optional. deserialize enforces it on its own
            // through flagSeen.
            element("isFilterIdsUpdatedForUrlOptimization", Boolean.serializer().nullable.descriptor, isOptional = false)
            element("filters", filterListSerializer.nullable.descriptor, isOptional = true)
            element("id", Long.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * The entries must line up with the descriptor indices 0 to 4. A wrong position would pair a
     * key with the wrong value type.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer().nullable, sortingOptionsSerializer.nullable, Boolean.serializer().nullable, filterListSerializer.nullable, Long.serializer().nullable)

    override fun deserialize(decoder: Decoder): QuickFilterOptionDto {
        val composite = decoder.beginStructure(descriptor)
        var quickFilterName: String? = null
        var sortingOptions: List<SortingOptionDto?>? = null
        var isFilterIdsUpdatedForUrlOptimization: Boolean? = null
        var filterList: List<FilterDto?>? = null
        var id: Long? = null
        // This records whether the key appeared at all, which a null value in flagSeen's partner
        // variable cannot show. A present key with a JSON null still counts as seen.
        var flagSeen = false
        var reading = true

        while (reading) {
            // -1 means the structure is finished. Any index other than -1 or 0 to 4 ends in
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                // The current local is passed as the previous value, so a repeated key is decoded
                // against what was read before.
                0 -> quickFilterName = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), quickFilterName)
                1 -> sortingOptions = composite.decodeNullableSerializableElement(descriptor, 1, sortingOptionsSerializer, sortingOptions)
                2 -> {
                    isFilterIdsUpdatedForUrlOptimization = composite.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), isFilterIdsUpdatedForUrlOptimization)
                    flagSeen = true
                }
                3 -> filterList = composite.decodeNullableSerializableElement(descriptor, 3, filterListSerializer, filterList)
                4 -> id = composite.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), id)
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after the loop has consumed every element, and before the
        // required-flag check.
        composite.endStructure(descriptor)
        // The flag has no default value, so it must be present in the input
        if (!flagSeen) {
            // For example, {"quickFilterName":"A"} throws here, while
            // {"isFilterIdsUpdatedForUrlOptimization":null} passes with a null flag.
            throw MissingFieldException("isFilterIdsUpdatedForUrlOptimization", descriptor.serialName)
        }
        // The arguments are positional, so their order must follow the constructor's parameters,
        // not the descriptor's names.
        return QuickFilterOptionDto(quickFilterName, sortingOptions, isFilterIdsUpdatedForUrlOptimization, filterList, id)
    }

    override fun serialize(encoder: Encoder, value: QuickFilterOptionDto) {
        val sortingOptions = value.sortingOptionList
        val quickFilterName = value.quickFilterName
        val composite = encoder.beginStructure(descriptor)
        // With the format's default-encoding off, a null name is skipped. The absent key then
        // decodes back to null, so the value round-trips.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || quickFilterName != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), quickFilterName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || sortingOptions != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, sortingOptionsSerializer, sortingOptions)
        }
        val isFilterIdsUpdatedForUrlOptimization = value.isFilterIdsUpdatedForUrlOptimization
        val id = value.id
        val filterList = value.filterList
        // This is written even when null, so output from serialize always carries the key that
        // deserialize requires.
        composite.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), isFilterIdsUpdatedForUrlOptimization)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || filterList != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, filterListSerializer, filterList)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || id != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, Long.serializer(), id)
        }
        composite.endStructure(descriptor)
    }

}
