/*
 * Converts GeoBlockingCountryDto to and from kotlinx.serialization formats through an
 * eight-element descriptor. Index 0 is a ResponseStatus; it is followed by country identity
 * fields, phone formatting strings and a list of AddressRuleDto. deserialize gathers each element
 * the decoder yields into a local, sets bit i of a mask for element i, and builds the object with
 * that mask as seen0. serialize hands index 0 to BaseResponse.writeSelf and writes indices 1 to 7
 * itself. The addressRules serializer is the lazy GeoBlockingCountryDto.serializers[7], which
 * childSerializers, deserialize and serialize all use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object GeoBlockingCountryDtoSerializer : GeneratedSerializer<GeoBlockingCountryDto> {
    /**
     * status is added first, so it takes index 0, the index BaseResponse.writeSelf handles in
     * serialize. The other elements follow in the order the branches and mask bits expect.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.address.GeoBlockingCountryDto", this, 8
    ).apply {
        addElement("status", true)
        addElement("countryId", true)
        addElement("countryName", true)
        addElement("countryCode", true)
        addElement("phoneAreaCode", true)
        addElement("phoneRegex", true)
        addElement("patternFormat", true)
        addElement("addressRules", true)
    }

    /**
     * The order must match the descriptor. Index 7 uses the lazily built list serializer instead
     * of a fixed one.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseStatusSerializer.nullable,
        LongSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        GeoBlockingCountryDto.serializers[7].value.nullable
    )

    override fun deserialize(decoder: Decoder): GeoBlockingCountryDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = GeoBlockingCountryDto.serializers
        var status: ResponseStatus? = null
        var countryId: Long? = null
        var countryName: String? = null
        var countryCode: String? = null
        var phoneAreaCode: String? = null
        var phoneRegex: String? = null
        var patternFormat: String? = null
        var addressRules: List<AddressRuleDto>? = null
        // Bits 1 through 128 map to indices 0 through 7. For example, reading status, countryCode
        // and addressRules gives 1 + 8 + 128 = 137.
        var seenMask = 0
        var mainLoop = true
        while (mainLoop) {
            // Asks for indices until DECODE_DONE. Anything above 7 throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> mainLoop = false
                0 -> {
                    // Each branch passes the current local as the previous value, so a repeated
                    // element is decoded against what was read before.
                    status = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
                    seenMask = seenMask or 1
                }

                1 -> {
                    countryId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, LongSerializer, countryId)
                    seenMask = seenMask or 2
                }

                2 -> {
                    countryName = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, countryName)
                    seenMask = seenMask or 4
                }

                3 -> {
                    countryCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, countryCode)
                    seenMask = seenMask or 8
                }

                4 -> {
                    phoneAreaCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, phoneAreaCode)
                    seenMask = seenMask or 16
                }

                5 -> {
                    phoneRegex = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, phoneRegex)
                    seenMask = seenMask or 32
                }

                6 -> {
                    patternFormat = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer, patternFormat)
                    seenMask = seenMask or 64
                }

                7 -> {
                    // The list serializer is created on the first access to serializers[7].value
                    // and reused after that.
                    addressRules = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, serializers[7].value, addressRules)
                    seenMask = seenMask or 128
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure must be closed before the object is built.
        compositeDecoder.endStructure(descriptor)
        // Named arguments make the parameter order irrelevant, so countryName can come before
        // countryId here. Elements that were not read stay null, and seen0 carries the mask.
        return GeoBlockingCountryDto(
            status = status,
            countryName = countryName,
            countryCode = countryCode,
            countryId = countryId,
            phoneAreaCode = phoneAreaCode,
            phoneRegex = phoneRegex,
            patternFormat = patternFormat,
            addressRules = addressRules,
            seen0 = seenMask
        )
    }

    override fun serialize(encoder: Encoder, value: GeoBlockingCountryDto) {
        // Every element, including the one written by writeSelf, goes through this
        // compositeEncoder, which is closed once at the end.
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The inherited status element (index 0) is written by the base class.
        BaseResponse.writeSelf(value, compositeEncoder, descriptor)
        // From here on, each element is written only when shouldEncodeElementDefault(descriptor, 1) is true or the value is
        // non-null, so null fields are otherwise left out.
        val serializers = GeoBlockingCountryDto.serializers
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.countryId != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 1, LongSerializer, value.countryId
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.countryName != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 2, StringSerializer, value.countryName
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.countryCode != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 3, StringSerializer, value.countryCode
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.phoneAreaCode != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 4, StringSerializer, value.phoneAreaCode
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.phoneRegex != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 5, StringSerializer, value.phoneRegex
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.patternFormat != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 6, StringSerializer, value.patternFormat
        )
        // An empty addressRules list is not null, so it is always written. Only a null list can be
        // skipped.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.addressRules != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 7, serializers[7].value, value.addressRules
        )
        // endStructure runs after every element write, including the base class's.
        compositeEncoder.endStructure(descriptor)
    }
}
