/*
 * Converts AddressRuleDto to and from kotlinx.serialization formats by hand, using a descriptor of
 * four optional elements. deserialize reads elements in whatever order the decoder reports them.
 * It records each element read in a bit mask and passes that mask to the constructor as seen0.
 * serialize writes the elements back in index order and leaves out nulls unless the encoder asks
 * for defaults. The list element's serializer comes lazily from AddressRuleDto.serializers[3], so
 * childSerializers, deserialize and serialize all use that one instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AddressRuleDtoSerializer : GeneratedSerializer<AddressRuleDto> {
    /**
     * The order of addElement calls fixes the indices 0 to 3 used by the when branches, the mask
     * bits and the encode calls. The true flag marks each element as optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.address.AddressRuleDto", this, 4
    ).apply {
        addElement("countryId", true)
        addElement("field", true)
        addElement("parentFieldType", true)
        addElement("ruleValidations", true)
    }

    /**
     * The entries follow descriptor index order. Each one is wrapped in nullable because every
     * property is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer.nullable, FieldDtoSerializer.nullable, IntSerializer.nullable, AddressRuleDto.serializers[3].value.nullable)

    override fun deserialize(decoder: Decoder): AddressRuleDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = AddressRuleDto.serializers
        var field: FieldDto? = null
        var parentFieldType: Int? = null
        var ruleValidations: List<AddressRuleValidationDto>? = null
        var countryId: Long? = null
        // Bit i is set when element i is read. For example, reading only countryId and
        // ruleValidations gives 1 or 8 = 9.
        var seenMask = 0
        var mainLoop = true
        while (mainLoop) {
            // Keeps asking for the next index until DECODE_DONE. Any index outside 0..3 throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> mainLoop = false
                0 -> {
                    // The current local value is passed in as the previous value, so a repeated
                    // element is decoded against what was read before.
                    countryId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, LongSerializer, countryId)
                    seenMask = seenMask or 1
                }

                1 -> {
                    field = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, FieldDtoSerializer, field)
                    seenMask = seenMask or 2
                }

                2 -> {
                    parentFieldType = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer, parentFieldType)
                    seenMask = seenMask or 4
                }

                3 -> {
                    // serializers[3].value builds the list serializer on first access and reuses
                    // it after that.
                    ruleValidations = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, serializers[3].value, ruleValidations)
                    seenMask = seenMask or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The decoder's structure must be closed after the loop and before the object is built.
        compositeDecoder.endStructure(descriptor)
        // Elements that never appeared stay null. seen0 hands the constructor the mask of elements
        // that were read.
        return AddressRuleDto(
            countryId = countryId,
            field = field,
            parentFieldType = parentFieldType,
            ruleValidations = ruleValidations,
            seen0 = seenMask
        )
    }

    /**
     * Each element is written when shouldEncodeElementDefault(descriptor, 0) is true or its value is non-null; otherwise null
     * elements are omitted.
     */
    override fun serialize(encoder: Encoder, value: AddressRuleDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // This is the same lazily built serializer that deserialize uses for ruleValidations.
        val serializers = AddressRuleDto.serializers
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.countryId != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 0, LongSerializer, value.countryId
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.field != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 1, FieldDtoSerializer, value.field
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.parentFieldType != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 2, IntSerializer, value.parentFieldType
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.ruleValidations != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 3, serializers[3].value, value.ruleValidations
        )
        compositeEncoder.endStructure(descriptor)
    }
}
