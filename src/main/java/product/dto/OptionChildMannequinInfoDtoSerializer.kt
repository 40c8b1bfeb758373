/*
 * Converts OptionChildMannequinInfoDto to and from any kotlinx.serialization format, in the shape
 * the serialization plugin generates. Init builds a descriptor of eleven optional elements,
 * indexes 0 to 10. childSerializers, the when branches in deserialize, the checks in serialize,
 * and the constructor call all depend on that index order. Decoding starts each field at null and
 * fills only the keys present. Encoding writes a field when it is non-null or when the format asks
 * for that element's default, so input and output round-trip with absent keys as nulls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OptionChildMannequinInfoDtoSerializer : GeneratedSerializer<OptionChildMannequinInfoDto> {
    /**
     * Set once in init. deserialize and serialize both use it to map names to indexes 0 to 10.
     */
    override val descriptor: SerialDescriptor


    init {
        // The count, 11, must match the eleven addElement calls; changing one without the other
        // breaks the descriptor.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.OptionChildMannequinInfoDto", this, 11)
        // The true flag marks the element optional, so any key may be missing from input without
        // an error.
        serialDescriptor.addElement("active", true)
        serialDescriptor.addElement("barcode", true)
        serialDescriptor.addElement("height", true)
        // The keys keep the upper-case "ID" and "URL", as do the properties serialize reads,
        // optionChildMannequinID, optionID and photoURL; fields are matched by index, not by name.
        serialDescriptor.addElement("optionChildMannequinID", true)
        serialDescriptor.addElement("optionID", true)
        serialDescriptor.addElement("photoURL", true)
        serialDescriptor.addElement("unit", true)
        serialDescriptor.addElement("weight", true)
        serialDescriptor.addElement("weightUnit", true)
        // legacySizeValue and legacySize are indexes 9 and 10. A new field appended after them
        // needs no shift; inserting one earlier means every later index in all three methods must
        // move together.
        serialDescriptor.addElement("legacySizeValue", true)
        serialDescriptor.addElement("legacySize", true)
        descriptor = serialDescriptor
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        // Types by index: 0 is Boolean; 1, 3 and 4 are Long; 2 and 7 are Int; the rest are String.
        // The order must match the descriptor and the when branches.
        return arrayOf(kotlinx.serialization.internal.BooleanSerializer.nullable, kotlinx.serialization.internal.LongSerializer.nullable, kotlinx.serialization.internal.IntSerializer.nullable, kotlinx.serialization.internal.LongSerializer.nullable, kotlinx.serialization.internal.LongSerializer.nullable, kotlinx.serialization.internal.StringSerializer.nullable, kotlinx.serialization.internal.StringSerializer.nullable, kotlinx.serialization.internal.IntSerializer.nullable, kotlinx.serialization.internal.StringSerializer.nullable, kotlinx.serialization.internal.StringSerializer.nullable, kotlinx.serialization.internal.StringSerializer.nullable)
    }

    public override fun deserialize(decoder: Decoder): OptionChildMannequinInfoDto {
        var active: Boolean? = null
        var barcode: Long? = null
        var height: Int? = null
        var optionChildMannequinID: Long? = null
        var optionID: Long? = null
        var photoURL: String? = null
        var unit: String? = null
        var weight: Int? = null
        var weightUnit: String? = null
        var legacySizeValue: String? = null
        var legacySize: String? = null
        // Opened here and closed by endStructure after the loop.
        var input = decoder.beginStructure(descriptor)
        while (true)
        {
            // Returns the next element index found in the input, or -1 when done. For example,
            // input with only height and unit yields 2, then 6, then -1, leaving those two fields
            // set and the other nine null.
            val index = input.decodeElementIndex(descriptor)
            // An index above 10 reaches else and throws UnknownFieldException.
            when (index)
            {
                -1 ->
                    break
                0 ->
                {
                    active = input.decodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.BooleanSerializer, active)
                }
                1 ->
                {
                    // barcode is decoded with LongSerializer to match its Long property; the same
                    // serializer sits at index 1 in childSerializers.
                    barcode = input.decodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.LongSerializer, barcode)
                }
                2 ->
                {
                    // height and weight (index 7) use IntSerializer while the IDs use
                    // LongSerializer, and the property types must keep the same split.
                    height = input.decodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.IntSerializer, height)
                }
                3 ->
                {
                    optionChildMannequinID = input.decodeNullableSerializableElement(descriptor, 3, kotlinx.serialization.internal.LongSerializer, optionChildMannequinID)
                }
                4 ->
                {
                    optionID = input.decodeNullableSerializableElement(descriptor, 4, kotlinx.serialization.internal.LongSerializer, optionID)
                }
                5 ->
                {
                    photoURL = input.decodeNullableSerializableElement(descriptor, 5, kotlinx.serialization.internal.StringSerializer, photoURL)
                }
                6 ->
                {
                    unit = input.decodeNullableSerializableElement(descriptor, 6, kotlinx.serialization.internal.StringSerializer, unit)
                }
                7 ->
                {
                    weight = input.decodeNullableSerializableElement(descriptor, 7, kotlinx.serialization.internal.IntSerializer, weight)
                }
                8 ->
                {
                    weightUnit = input.decodeNullableSerializableElement(descriptor, 8, kotlinx.serialization.internal.StringSerializer, weightUnit)
                }
                9 ->
                {
                    legacySizeValue = input.decodeNullableSerializableElement(descriptor, 9, kotlinx.serialization.internal.StringSerializer, legacySizeValue)
                }
                10 ->
                {
                    legacySize = input.decodeNullableSerializableElement(descriptor, 10, kotlinx.serialization.internal.StringSerializer, legacySize)
                }
                else ->
                    throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Constructor arguments follow index order 0 to 10. Swapping two of the same type, such as
        // optionChildMannequinID and optionID, would compile but mix up the values.
        return OptionChildMannequinInfoDto(active, barcode, height, optionChildMannequinID, optionID, photoURL, unit, weight, weightUnit, legacySizeValue, legacySize)
    }

    /**
     * Each property is copied to a local, tested, then written at its fixed index, in ascending
     * order from 0 to 10.
     */
    override fun serialize(encoder: Encoder, value: OptionChildMannequinInfoDto) {
        var output = encoder.beginStructure(descriptor)
        // Null fields are written only when the format asks for defaults.
        var active = value.active
        // With shouldEncodeElementDefault false, a null property produces no key at all. Because every element
        // is optional, reading that output back still yields null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || active != null)
        {
            output.encodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.BooleanSerializer, (value.active))
        }
        var barcode = value.barcode
        // Example: if shouldEncodeElementDefault returns false and only barcode is set to 42, only
        // index 1 is written. If it returns true, all eleven are written, nulls included.
        if (output.shouldEncodeElementDefault(descriptor, 1) || barcode != null)
        {
            output.encodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.LongSerializer, (value.barcode))
        }
        var height = value.height
        if (output.shouldEncodeElementDefault(descriptor, 2) || height != null)
        {
            output.encodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.IntSerializer, (value.height))
        }
        var optionChildMannequinID = value.optionChildMannequinID
        if (output.shouldEncodeElementDefault(descriptor, 3) || optionChildMannequinID != null)
        {
            // optionChildMannequinID and optionID are both Long and use the same serializer, so
            // only the index keeps them apart.
            output.encodeNullableSerializableElement(descriptor, 3, kotlinx.serialization.internal.LongSerializer, (value.optionChildMannequinID))
        }
        var optionID = value.optionID
        if (output.shouldEncodeElementDefault(descriptor, 4) || optionID != null)
        {
            output.encodeNullableSerializableElement(descriptor, 4, kotlinx.serialization.internal.LongSerializer, (value.optionID))
        }
        var photoURL = value.photoURL
        if (output.shouldEncodeElementDefault(descriptor, 5) || photoURL != null)
        {
            output.encodeNullableSerializableElement(descriptor, 5, kotlinx.serialization.internal.StringSerializer, (value.photoURL))
        }
        var unit = value.unit
        if (output.shouldEncodeElementDefault(descriptor, 6) || unit != null)
        {
            output.encodeNullableSerializableElement(descriptor, 6, kotlinx.serialization.internal.StringSerializer, (value.unit))
        }
        var weight = value.weight
        if (output.shouldEncodeElementDefault(descriptor, 7) || weight != null)
        {
            // weight is written with IntSerializer to match index 7 in childSerializers.
            output.encodeNullableSerializableElement(descriptor, 7, kotlinx.serialization.internal.IntSerializer, (value.weight))
        }
        var weightUnit = value.weightUnit
        if (output.shouldEncodeElementDefault(descriptor, 8) || weightUnit != null)
        {
            output.encodeNullableSerializableElement(descriptor, 8, kotlinx.serialization.internal.StringSerializer, (value.weightUnit))
        }
        var legacySizeValue = value.legacySizeValue
        if (output.shouldEncodeElementDefault(descriptor, 9) || legacySizeValue != null)
        {
            output.encodeNullableSerializableElement(descriptor, 9, kotlinx.serialization.internal.StringSerializer, (value.legacySizeValue))
        }
        var legacySize = value.legacySize
        if (output.shouldEncodeElementDefault(descriptor, 10) || legacySize != null)
        {
            output.encodeNullableSerializableElement(descriptor, 10, kotlinx.serialization.internal.StringSerializer, (value.legacySize))
        }
        // Closes the structure. A key skipped above comes back as null from deserialize, since
        // every element is optional.
        output.endStructure(descriptor)
    }
}
