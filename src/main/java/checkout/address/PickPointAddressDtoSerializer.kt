// The built-in primitive serializers and the plugin descriptor are library-internal, as in generated code.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import kotlinx.serialization.InternalSerializationApi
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

/**
 * Maps PickPointAddressDto to and from a structure of fourteen optional elements: eight strings,
 * then three longs, then three strings. The opt-in covers the internal GeneratedSerializer and
 * descriptor types.
 */
@OptIn(InternalSerializationApi::class)
object PickPointAddressDtoSerializer : GeneratedSerializer<PickPointAddressDto> {
    /**
     * Element indices come from the order of the addElement calls below. Indices 0 to 13 must stay
     * in step with childSerializers, the branches in deserialize, the constructor argument order
     * and the checks in serialize. Inserting an element mid-list shifts every later index.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.address.PickPointAddressDto", this, 14).apply {
            // Passing true marks each element optional, so a decoder accepts input that lacks any
            // of these keys. The matching local then keeps its starting value of null.
            addElement("longitude", true)
            addElement("latitude", true)
            addElement("fullAddress", true)
            addElement("shortAddress", true)
            addElement("region", true)
            addElement("city", true)
            addElement("district", true)
            addElement("street", true)
            // Indices 8, 9 and 10 are the only Long elements. Every other element, including
            // longitude and latitude at 0 and 1, is a string.
            addElement("regionId", true)
            addElement("cityId", true)
            addElement("streetId", true)
            addElement("house", true)
            addElement("area", true)
            addElement("zipCode", true)
        }

    /**
     * Entry i is the serializer for element i. Each is wrapped in nullable so that an explicit
     * null in the input is accepted as well as a value. Their kinds must match the serializers
     * used per index in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )

    /**
     * Opens the structure with this descriptor and reads elements by index until the decoder
     * reports the end. It then closes the structure and builds the DTO from the collected locals.
     */
    override fun deserialize(decoder: Decoder): PickPointAddressDto {
        val composite = decoder.beginStructure(this.descriptor)
        // Each bit records which element was read.
        var bitMask1 = 0
        // Every local starts null, so a key absent from the input gives a null property rather
        // than an error.
        var localLongitude: String? = null
        var localLatitude: String? = null
        var localFullAddress: String? = null
        var localShortAddress: String? = null
        var localRegion: String? = null
        var localCity: String? = null
        var localDistrict: String? = null
        var localStreet: String? = null
        var localRegionId: Long? = null
        var localCityId: Long? = null
        var localStreetId: Long? = null
        var localHouse: String? = null
        var localArea: String? = null
        var localZipCode: String? = null
        var loop = true
        while (loop) {
            // decodeElementIndex can return elements in any order, not only descriptor order.
            // DECODE_DONE ends the loop, and an index outside 0 to 13 raises
            // UnknownFieldException.
            when (val elementIndex = composite.decodeElementIndex(this.descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // Each branch decodes with the serializer for its own index, and an explicit
                    // null in the input stores null in the local.
                    localLongitude = composite.decodeNullableSerializableElement(
                        this.descriptor, 0, StringSerializer, localLongitude
                    )
                    bitMask1 = bitMask1 or 1
                }

                1 -> {
                    localLatitude = composite.decodeNullableSerializableElement(
                        this.descriptor, 1, StringSerializer, localLatitude
                    )
                    bitMask1 = bitMask1 or 2
                }

                2 -> {
                    localFullAddress = composite.decodeNullableSerializableElement(
                        this.descriptor, 2, StringSerializer, localFullAddress
                    )
                    bitMask1 = bitMask1 or 4
                }

                3 -> {
                    localShortAddress = composite.decodeNullableSerializableElement(
                        this.descriptor, 3, StringSerializer, localShortAddress
                    )
                    bitMask1 = bitMask1 or 8
                }

                4 -> {
                    localRegion = composite.decodeNullableSerializableElement(
                        this.descriptor, 4, StringSerializer, localRegion
                    )
                    bitMask1 = bitMask1 or 16
                }

                5 -> {
                    localCity = composite.decodeNullableSerializableElement(
                        this.descriptor, 5, StringSerializer, localCity
                    )
                    bitMask1 = bitMask1 or 32
                }

                6 -> {
                    localDistrict = composite.decodeNullableSerializableElement(
                        this.descriptor, 6, StringSerializer, localDistrict
                    )
                    bitMask1 = bitMask1 or 64
                }

                7 -> {
                    localStreet = composite.decodeNullableSerializableElement(
                        this.descriptor, 7, StringSerializer, localStreet
                    )
                    bitMask1 = bitMask1 or 128
                }

                8 -> {
                    // Region, city and street ids go through LongSerializer, so a value the format
                    // cannot read as a long makes decoding fail instead of leaving the id null.
                    localRegionId = composite.decodeNullableSerializableElement(
                        this.descriptor, 8, LongSerializer, localRegionId
                    )
                    bitMask1 = bitMask1 or 256
                }

                9 -> {
                    localCityId = composite.decodeNullableSerializableElement(
                        this.descriptor, 9, LongSerializer, localCityId
                    )
                    bitMask1 = bitMask1 or 512
                }

                10 -> {
                    localStreetId = composite.decodeNullableSerializableElement(
                        this.descriptor, 10, LongSerializer, localStreetId
                    )
                    bitMask1 = bitMask1 or 1024
                }

                11 -> {
                    localHouse = composite.decodeNullableSerializableElement(
                        this.descriptor, 11, StringSerializer, localHouse
                    )
                    bitMask1 = bitMask1 or 2048
                }

                12 -> {
                    localArea = composite.decodeNullableSerializableElement(
                        this.descriptor, 12, StringSerializer, localArea
                    )
                    bitMask1 = bitMask1 or 4096
                }

                13 -> {
                    localZipCode = composite.decodeNullableSerializableElement(
                        this.descriptor, 13, StringSerializer, localZipCode
                    )
                    bitMask1 = bitMask1 or 8192
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // endStructure is reached only after DECODE_DONE; if any branch throws, no DTO is built.
        composite.endStructure(this.descriptor)
        // Arguments are passed by position in descriptor order, index 0 first. Swapping two locals
        // of the same type here, such as city and district, would still compile but would fill the
        // wrong properties.
        return PickPointAddressDto(
            localLongitude, localLatitude, localFullAddress, localShortAddress,
            localRegion, localCity, localDistrict, localStreet, localRegionId,
            localCityId, localStreetId, localHouse, localArea, localZipCode
        )
    }

    /**
     * Writes the elements in index order inside one structure, each through the same serializer
     * kind that decoding uses for that index.
     */
    override fun serialize(encoder: Encoder, value: PickPointAddressDto) {
        val output = encoder.beginStructure(this.descriptor)
        // An element is written when it is non-null or when the encoder asks for defaults. With
        // defaults off, a DTO whose only non-null property is city produces just the city key.
        if (output.shouldEncodeElementDefault(this.descriptor, 0) || value.longitude != null) output.encodeNullableSerializableElement(
            this.descriptor,
            0,
            StringSerializer,
            value.longitude
        )
        if (output.shouldEncodeElementDefault(this.descriptor, 1) || value.latitude != null) output.encodeNullableSerializableElement(
            this.descriptor,
            1,
            StringSerializer,
            value.latitude
        )
        if (output.shouldEncodeElementDefault(this.descriptor, 2) || value.fullAddress != null) output.encodeNullableSerializableElement(
            this.descriptor,
            2,
            StringSerializer,
            value.fullAddress
        )
        if (output.shouldEncodeElementDefault(
                this.descriptor,
                3
            ) || value.shortAddress != null
        ) output.encodeNullableSerializableElement(
            this.descriptor,
            3,
            StringSerializer,
            value.shortAddress
        )
        if (output.shouldEncodeElementDefault(this.descriptor, 4) || value.region != null) output.encodeNullableSerializableElement(
            this.descriptor,
            4,
            StringSerializer,
            value.region
        )
        if (output.shouldEncodeElementDefault(this.descriptor, 5) || value.city != null) output.encodeNullableSerializableElement(
            this.descriptor,
            5,
            StringSerializer,
            value.city
        )
        if (output.shouldEncodeElementDefault(this.descriptor, 6) || value.district != null) output.encodeNullableSerializableElement(
            this.descriptor,
            6,
            StringSerializer,
            value.district
        )
        if (output.shouldEncodeElementDefault(this.descriptor, 7) || value.street != null) output.encodeNullableSerializableElement(
            this.descriptor,
            7,
            StringSerializer,
            value.street
        )
        // regionId, cityId and streetId are encoded with LongSerializer, matching indices 8 to 10
        // in childSerializers.
        if (output.shouldEncodeElementDefault(this.descriptor, 8) || value.regionId != null) output.encodeNullableSerializableElement(
            this.descriptor,
            8,
            LongSerializer,
            value.regionId
        )
        if (output.shouldEncodeElementDefault(this.descriptor, 9) || value.cityId != null) output.encodeNullableSerializableElement(
            this.descriptor,
            9,
            LongSerializer,
            value.cityId
        )
        if (output.shouldEncodeElementDefault(this.descriptor, 10) || value.streetId != null) output.encodeNullableSerializableElement(
            this.descriptor,
            10,
            LongSerializer,
            value.streetId
        )
        if (output.shouldEncodeElementDefault(this.descriptor, 11) || value.house != null) output.encodeNullableSerializableElement(
            this.descriptor,
            11,
            StringSerializer,
            value.house
        )
        if (output.shouldEncodeElementDefault(this.descriptor, 12) || value.area != null) output.encodeNullableSerializableElement(
            this.descriptor,
            12,
            StringSerializer,
            value.area
        )
        // zipCode is index 13, the last element. A new element would take index 14, and the count
        // of 14 given to the descriptor would have to grow with it.
        if (output.shouldEncodeElementDefault(this.descriptor, 13) || value.zipCode != null) output.encodeNullableSerializableElement(
            this.descriptor,
            13,
            StringSerializer,
            value.zipCode
        )
        // The structure is closed after all fourteen checks, including when every property was
        // null and no key was written.
        output.endStructure(this.descriptor)
    }
}
