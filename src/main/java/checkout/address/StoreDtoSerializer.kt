/*
 * Converts StoreDto to and from kotlinx.serialization formats, using nineteen optional elements
 * identified by index. The descriptor names, the childSerializers entries, the serialize blocks
 * and the deserialize branches all share those indices, so a change to one field's index must be
 * made in every place. Serialize writes each non-null field, or every field when the format
 * encodes defaults. Deserialize collects values as the decoder yields indices, records each
 * present index as a bit in seen, and hands that mask and all nineteen values to StoreDto's
 * constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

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

/**
 * The opt-in covers the internal serializer types and the experimental encoder calls, such as
 * shouldEncodeElementDefault, used below.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object StoreDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<StoreDto> {
    /**
     * Nineteen elements are declared, matching both the count passed to the descriptor and the
     * nineteen entries in childSerializers; all are optional.
     */
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.address.StoreDto", this, 19)
        .apply {
            addElement("address", true)
            addElement("createdDate", true)
            addElement("lattitude", true)
            addElement("longitude", true)
            addElement("storeCityId", true)
            addElement("storeCityName", true)
            addElement("storeCode", true)
            addElement("storeCountryId", true)
            addElement("storeCountryKey", true)
            addElement("storeCountryName", true)
            addElement("storeCountyId", true)
            addElement("storeCountyName", true)
            addElement("storeId", true)
            addElement("storeName", true)
            addElement("storePhone", true)
            addElement("storeStatus", true)
            addElement("updatedDate", true)
            // distance is declared as a string element, so any numeric distance arrives as text.
            addElement("distance", true)
            addElement("isVisible", true)
        }
    /**
     * Types by index: 4, 7, 10 and 12 are Long ids, 18 is Boolean, and all others, including the
     * coordinates and distance, are String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
    )

    override fun serialize(encoder: Encoder, value: StoreDto) {
        val descriptor = this.descriptor
        // Opens the object for this descriptor; fields are then visited in index order 0 to 18.
        val output = encoder.beginStructure(descriptor)
        val obj = value
        val address = obj.address
        // Null fields are omitted unless defaults are requested; a store with only storeId 42 set
        // writes a single storeId key when defaults are off.
        if (output.shouldEncodeElementDefault(descriptor, 0) || address != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), address)
        }
        val createdDate = obj.createdDate
        if (output.shouldEncodeElementDefault(descriptor, 1) || createdDate != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), createdDate)
        }
        val latitude = obj.latitude
        // Property latitude is written under the key lattitude, the name at descriptor index 2.
        if (output.shouldEncodeElementDefault(descriptor, 2) || latitude != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), latitude)
        }
        val longitude = obj.longitude
        if (output.shouldEncodeElementDefault(descriptor, 3) || longitude != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), longitude)
        }
        val storeCityId = obj.storeCityId
        if (output.shouldEncodeElementDefault(descriptor, 4) || storeCityId != null) {
            // storeCityId uses Long.serializer, matching the Long entry at index 4 of
            // childSerializers.
            output.encodeNullableSerializableElement(descriptor, 4, Long.serializer(), storeCityId)
        }
        val storeCityName = obj.storeCityName
        if (output.shouldEncodeElementDefault(descriptor, 5) || storeCityName != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), storeCityName)
        }
        val storeCode = obj.storeCode
        if (output.shouldEncodeElementDefault(descriptor, 6) || storeCode != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), storeCode)
        }
        // storeCountryId at index 7 and storeCountryKey at index 8 are separate fields, one a Long
        // and one a String.
        val storeCountryId = obj.storeCountryId
        if (output.shouldEncodeElementDefault(descriptor, 7) || storeCountryId != null) {
            output.encodeNullableSerializableElement(descriptor, 7, Long.serializer(), storeCountryId)
        }
        val storeCountryKey = obj.storeCountryKey
        if (output.shouldEncodeElementDefault(descriptor, 8) || storeCountryKey != null) {
            output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), storeCountryKey)
        }
        val storeCountryName = obj.storeCountryName
        if (output.shouldEncodeElementDefault(descriptor, 9) || storeCountryName != null) {
            output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), storeCountryName)
        }
        val storeCountyId = obj.storeCountyId
        if (output.shouldEncodeElementDefault(descriptor, 10) || storeCountyId != null) {
            output.encodeNullableSerializableElement(descriptor, 10, Long.serializer(), storeCountyId)
        }
        val storeCountyName = obj.storeCountyName
        if (output.shouldEncodeElementDefault(descriptor, 11) || storeCountyName != null) {
            output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), storeCountyName)
        }
        val storeId = obj.storeId
        if (output.shouldEncodeElementDefault(descriptor, 12) || storeId != null) {
            output.encodeNullableSerializableElement(descriptor, 12, Long.serializer(), storeId)
        }
        val storeName = obj.storeName
        if (output.shouldEncodeElementDefault(descriptor, 13) || storeName != null) {
            output.encodeNullableSerializableElement(descriptor, 13, String.serializer(), storeName)
        }
        val storePhone = obj.storePhone
        if (output.shouldEncodeElementDefault(descriptor, 14) || storePhone != null) {
            output.encodeNullableSerializableElement(descriptor, 14, String.serializer(), storePhone)
        }
        val storeStatus = obj.storeStatus
        if (output.shouldEncodeElementDefault(descriptor, 15) || storeStatus != null) {
            output.encodeNullableSerializableElement(descriptor, 15, String.serializer(), storeStatus)
        }
        val updatedDate = obj.updatedDate
        if (output.shouldEncodeElementDefault(descriptor, 16) || updatedDate != null) {
            // Dates such as createdDate and updatedDate stay raw strings; this serializer does no
            // date parsing.
            output.encodeNullableSerializableElement(descriptor, 16, String.serializer(), updatedDate)
        }
        val distance = obj.distance
        if (output.shouldEncodeElementDefault(descriptor, 17) || distance != null) {
            // distance is written as a string, so no number formatting happens here.
            output.encodeNullableSerializableElement(descriptor, 17, String.serializer(), distance)
        }
        val isVisible = obj.isVisible
        if (output.shouldEncodeElementDefault(descriptor, 18) || isVisible != null) {
            // isVisible, the last element, is encoded as a nullable Boolean; false is non-null, so
            // it is always written.
            output.encodeNullableSerializableElement(descriptor, 18, Boolean.serializer(), isVisible)
        }
        // Closes the object after all nineteen checks have run.
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): StoreDto {
        val descriptor = this.descriptor
        // Opens the composite input; every read below goes through this input before endStructure.
        val input = decoder.beginStructure(descriptor)
        // One bit per element index that was present in the input
        var seen = 0
        var reading = true
        // Each local starts at null; a field whose key never appears stays null, and its bit in
        // seen stays 0.
        var address: String? = null
        var createdDate: String? = null
        var latitude: String? = null
        var longitude: String? = null
        // Long ids start as null rather than 0, so an absent id can be told apart from a zero id.
        var storeCityId: Long? = null
        var storeCityName: String? = null
        var storeCode: String? = null
        var storeCountryId: Long? = null
        var storeCountryKey: String? = null
        var storeCountryName: String? = null
        var storeCountyId: Long? = null
        var storeCountyName: String? = null
        var storeId: Long? = null
        var storeName: String? = null
        var storePhone: String? = null
        var storeStatus: String? = null
        var updatedDate: String? = null
        var distance: String? = null
        // isVisible is a nullable Boolean, giving three states: true, false or absent.
        var isVisible: Boolean? = null
        // Reads until DECODE_DONE and accepts keys in any order; a repeated key is decoded again,
        // its later value replaces the earlier one, and its bit stays set.
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    address = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), address)
                    // Each branch sets bit 1 shl index: index 0 gives 0x1, index 4 gives 0x10 and
                    // index 12 gives 0x1000.
                    seen = seen or 0x1
                }
                1 -> {
                    createdDate = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), createdDate)
                    seen = seen or 0x2
                }
                2 -> {
                    latitude = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), latitude)
                    seen = seen or 0x4
                }
                3 -> {
                    longitude = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), longitude)
                    seen = seen or 0x8
                }
                4 -> {
                    // A non-numeric storeCityId value fails inside Long.serializer during this
                    // call.
                    storeCityId = input.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), storeCityId)
                    seen = seen or 0x10
                }
                5 -> {
                    storeCityName = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), storeCityName)
                    seen = seen or 0x20
                }
                6 -> {
                    storeCode = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), storeCode)
                    // storeCode is a String, unlike the Long storeId, so its text is kept exactly
                    // as received.
                    seen = seen or 0x40
                }
                7 -> {
                    storeCountryId = input.decodeNullableSerializableElement(descriptor, 7, Long.serializer(), storeCountryId)
                    seen = seen or 0x80
                }
                8 -> {
                    storeCountryKey = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), storeCountryKey)
                    seen = seen or 0x100
                }
                9 -> {
                    storeCountryName = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), storeCountryName)
                    seen = seen or 0x200
                }
                10 -> {
                    storeCountyId = input.decodeNullableSerializableElement(descriptor, 10, Long.serializer(), storeCountyId)
                    seen = seen or 0x400
                }
                11 -> {
                    storeCountyName = input.decodeNullableSerializableElement(descriptor, 11, String.serializer(), storeCountyName)
                    seen = seen or 0x800
                }
                12 -> {
                    storeId = input.decodeNullableSerializableElement(descriptor, 12, Long.serializer(), storeId)
                    // storeId at index 12 sets 0x1000, which is 4096.
                    seen = seen or 0x1000
                }
                13 -> {
                    storeName = input.decodeNullableSerializableElement(descriptor, 13, String.serializer(), storeName)
                    seen = seen or 0x2000
                }
                14 -> {
                    // storePhone stays as received text; no phone formatting is applied.
                    storePhone = input.decodeNullableSerializableElement(descriptor, 14, String.serializer(), storePhone)
                    seen = seen or 0x4000
                }
                15 -> {
                    storeStatus = input.decodeNullableSerializableElement(descriptor, 15, String.serializer(), storeStatus)
                    seen = seen or 0x8000
                }
                16 -> {
                    updatedDate = input.decodeNullableSerializableElement(descriptor, 16, String.serializer(), updatedDate)
                    seen = seen or 0x10000
                }
                17 -> {
                    distance = input.decodeNullableSerializableElement(descriptor, 17, String.serializer(), distance)
                    seen = seen or 0x20000
                }
                18 -> {
                    // A JSON null for isVisible is accepted and leaves it null, while its bit is
                    // still set.
                    isVisible = input.decodeNullableSerializableElement(descriptor, 18, Boolean.serializer(), isVisible)
                    // The highest bit, for index 18, is 0x40000 or 262144; all nineteen bits fit
                    // in an Int, so input with every key gives seen 0x7FFFF.
                    seen = seen or 0x40000
                }
                else -> {
                    // An index past 18 names no element and aborts decoding with
                    // UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        // Ends the structure after the loop, so the decoder sees the object fully consumed before
        // the result is built.
        input.endStructure(descriptor)
        // The mask comes first, then the nineteen values in descriptor order; for input with only
        // address and storeId, seen is 0x1 plus 0x1000, which is 0x1001 or 4097.
        return StoreDto(seen, address, createdDate, latitude, longitude, storeCityId, storeCityName, storeCode, storeCountryId, storeCountryKey, storeCountryName, storeCountyId, storeCountyName, storeId, storeName, storePhone, storeStatus, updatedDate, distance, isVisible)
    }
}
