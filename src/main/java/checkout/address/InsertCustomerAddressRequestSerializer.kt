/*
 * Encodes and decodes InsertCustomerAddressRequest as a structure of nineteen nullable fields.
 * Eighteen of them use built-in nullable serializers. addressEntities, a list of AddressEntryDto,
 * instead takes its serializer from slot 3 of InsertCustomerAddressRequest.serializers, an array
 * of lazy serializers that the descriptor, childSerializers, deserialize and serialize each read
 * with !! and an unchecked cast. serialize writes a field only when defaults are encoded or it is
 * non-null. deserialize gathers fields by index until the end marker and then builds the request
 * with named arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * UNCHECKED_CAST is suppressed because slot 3 holds a KSerializer<*> that is cast to
 * KSerializer<List<AddressEntryDto>>; at run time only the raw KSerializer type can be checked.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object InsertCustomerAddressRequestSerializer : GeneratedSerializer<InsertCustomerAddressRequest> {
    /**
     * Nineteen elements, indices 0 to 18; childSerializers, deserialize and serialize all use
     * these indices by number, so inserting one shifts every later index in all four places.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lcw.feature.checkout.data.model.address.InsertCustomerAddressRequest") {
        // Every element is optional, so a key missing from input is not an error and the matching
        // local in deserialize stays null.
        element("customerAddressId", Long.serializer().nullable.descriptor, isOptional = true)
        element("address", String.serializer().nullable.descriptor, isOptional = true)
        element("addressDefinition", String.serializer().nullable.descriptor, isOptional = true)
        // Building the descriptor reads slot 3 and forces its lazy value when this object is first
        // initialised; if that slot is null, the !! throws and the object cannot be created.
        element("addressEntities", (InsertCustomerAddressRequest.serializers[3]!!.value as KSerializer<List<AddressEntryDto>>).nullable.descriptor, isOptional = true)
        element("addressType", String.serializer().nullable.descriptor, isOptional = true)
        // corporateAddress is the only Boolean element. Apart from the list at 3 and the two Long
        // ids at 0 and 15, every other element is a String.
        element("corporateAddress", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("deliveryMethod", String.serializer().nullable.descriptor, isOptional = true)
        // firstname is lower-case in both key and property, unlike lastName; the key string here,
        // not the property, decides the name written.
        element("firstname", String.serializer().nullable.descriptor, isOptional = true)
        element("lastName", String.serializer().nullable.descriptor, isOptional = true)
        element("fullName", String.serializer().nullable.descriptor, isOptional = true)
        // Phone area code and number are separate String elements, 10 and 11, each written or
        // skipped on its own.
        element("phoneAreaCode", String.serializer().nullable.descriptor, isOptional = true)
        element("phoneNumber", String.serializer().nullable.descriptor, isOptional = true)
        element("companyName", String.serializer().nullable.descriptor, isOptional = true)
        element("taxNumber", String.serializer().nullable.descriptor, isOptional = true)
        element("taxOffice", String.serializer().nullable.descriptor, isOptional = true)
        element("geoCountryId", Long.serializer().nullable.descriptor, isOptional = true)
        element("externalReferanceCode", String.serializer().nullable.descriptor, isOptional = true)
        // cityValue and districtValue, at 17 and 18, are the last two elements; 18 is also the
        // highest index the when in deserialize accepts.
        element("cityValue", String.serializer().nullable.descriptor, isOptional = true)
        element("districtValue", String.serializer().nullable.descriptor, isOptional = true)
    }
    /**
     * Returns a new array on each call, in descriptor order, so the format can look up the
     * serializer for any index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // This is the same lazy array that the descriptor, deserialize and serialize use; only
        // slot 3 is read here.
        val lSerializers: Array<Lazy<KSerializer<*>>?> = InsertCustomerAddressRequest.serializers
        // Order must match the descriptor; slot 3 is the list serializer and the other eighteen are
        // nullable primitives.
        var tmpSerializers: Array<KSerializer<*>> = arrayOf(Long.serializer().nullable, String.serializer().nullable, String.serializer().nullable, (lSerializers[3]!!.value as KSerializer<List<AddressEntryDto>>).nullable, String.serializer().nullable, Boolean.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Long.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
        return tmpSerializers
    }
    /**
     * Decoding starts with every local at null and sets one local for each element index the
     * decoder returns, so input order does not matter.
     */
    override fun deserialize(decoder: Decoder): InsertCustomerAddressRequest {
        val structDecoder = decoder.beginStructure(descriptor)
        // Read once before the loop, so the addressEntities branch can reuse it each time index 3
        // appears.
        val lSerializers: Array<Lazy<KSerializer<*>>?> = InsertCustomerAddressRequest.serializers
        var localCustomerAddressId: Long? = null
        var localAddress: String? = null
        var localAddressDefinition: String? = null
        // Stays null when the key is absent; an explicit empty list decodes as empty, not null.
        var localAddressEntities: List<AddressEntryDto>? = null
        var localAddressType: String? = null
        var localCorporateAddress: Boolean? = null
        var localDeliveryMethod: String? = null
        var localFirstname: String? = null
        var localLastName: String? = null
        var localFullName: String? = null
        var localPhoneAreaCode: String? = null
        var localPhoneNumber: String? = null
        var localCompanyName: String? = null
        var localTaxNumber: String? = null
        var localTaxOffice: String? = null
        var localGeoCountryId: Long? = null
        var localExternalReferanceCode: String? = null
        var localCityValue: String? = null
        var localDistrictValue: String? = null
        // label holds the result of the previous branch. The do-while checks it only after an
        // index has been read, so even an empty object calls decodeElementIndex once.
        var label: Int = 0
        // 18 ends the loop, 19 reads the next element
        do {
            // Only -1 maps to the ending label 18. The branch for element 18, districtValue,
            // returns 19 like every other field, so reading that last element does not stop the
            // loop.
            val idx = structDecoder.decodeElementIndex(descriptor)
            label = idx.let({
                val index = it
                when (index) {
                    -1 -> 18

                    0 -> {
                        // The current local is passed as the previous value; it is null unless the
                        // same index was already read.
                        localCustomerAddressId = structDecoder.decodeNullableSerializableElement(descriptor, 0, Long.serializer(), localCustomerAddressId)
                        19
                    }

                    1 -> {
                        localAddress = structDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), localAddress)
                        19
                    }

                    2 -> {
                        localAddressDefinition = structDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), localAddressDefinition)
                        19
                    }

                    3 -> {
                        // Slot 3's lazy value is read again here, with the same cast to a List
                        // serializer that the descriptor uses.
                        localAddressEntities = structDecoder.decodeNullableSerializableElement(descriptor, 3, lSerializers[3]!!.value as KSerializer<List<AddressEntryDto>>, localAddressEntities)
                        19
                    }

                    4 -> {
                        localAddressType = structDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), localAddressType)
                        19
                    }

                    5 -> {
                        localCorporateAddress = structDecoder.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), localCorporateAddress)
                        19
                    }

                    6 -> {
                        localDeliveryMethod = structDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), localDeliveryMethod)
                        19
                    }

                    7 -> {
                        localFirstname = structDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), localFirstname)
                        19
                    }

                    8 -> {
                        localLastName = structDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), localLastName)
                        19
                    }

                    9 -> {
                        localFullName = structDecoder.decodeNullableSerializableElement(descriptor, 9, String.serializer(), localFullName)
                        19
                    }

                    10 -> {
                        localPhoneAreaCode = structDecoder.decodeNullableSerializableElement(descriptor, 10, String.serializer(), localPhoneAreaCode)
                        19
                    }

                    11 -> {
                        localPhoneNumber = structDecoder.decodeNullableSerializableElement(descriptor, 11, String.serializer(), localPhoneNumber)
                        19
                    }

                    12 -> {
                        localCompanyName = structDecoder.decodeNullableSerializableElement(descriptor, 12, String.serializer(), localCompanyName)
                        19
                    }

                    13 -> {
                        localTaxNumber = structDecoder.decodeNullableSerializableElement(descriptor, 13, String.serializer(), localTaxNumber)
                        19
                    }

                    14 -> {
                        localTaxOffice = structDecoder.decodeNullableSerializableElement(descriptor, 14, String.serializer(), localTaxOffice)
                        19
                    }

                    15 -> {
                        localGeoCountryId = structDecoder.decodeNullableSerializableElement(descriptor, 15, Long.serializer(), localGeoCountryId)
                        19
                    }

                    16 -> {
                        localExternalReferanceCode = structDecoder.decodeNullableSerializableElement(descriptor, 16, String.serializer(), localExternalReferanceCode)
                        19
                    }

                    17 -> {
                        localCityValue = structDecoder.decodeNullableSerializableElement(descriptor, 17, String.serializer(), localCityValue)
                        19
                    }

                    18 -> {
                        localDistrictValue = structDecoder.decodeNullableSerializableElement(descriptor, 18, String.serializer(), localDistrictValue)
                        19
                    }

                    else -> throw UnknownFieldException(index)
                }
            })
        } while (label != 18)
        // endStructure follows the end marker and pairs with the beginStructure at the top.
        structDecoder.endStructure(descriptor)
        // Named arguments bind each of the nineteen locals to its property, so the constructor's
        // parameter order does not matter here.
        return InsertCustomerAddressRequest(customerAddressId = localCustomerAddressId, address = localAddress, addressDefinition = localAddressDefinition, addressEntities = localAddressEntities, addressType = localAddressType, corporateAddress = localCorporateAddress, deliveryMethod = localDeliveryMethod, firstname = localFirstname, lastName = localLastName, fullName = localFullName, phoneAreaCode = localPhoneAreaCode, phoneNumber = localPhoneNumber, companyName = localCompanyName, taxNumber = localTaxNumber, taxOffice = localTaxOffice, geoCountryId = localGeoCountryId, externalReferanceCode = localExternalReferanceCode, cityValue = localCityValue, districtValue = localDistrictValue)
    }
    /**
     * serialize visits indices 0 to 18 in ascending order, so the keys are always written in
     * descriptor order, whatever order they were read in.
     */
    override fun serialize(encoder: Encoder, value: InsertCustomerAddressRequest)  {
        val structEncoder = encoder.beginStructure(descriptor)
        val options = value
        // Needed only for element 3; the other elements use built-in serializers.
        val lSerializers: Array<Lazy<KSerializer<*>>?> = InsertCustomerAddressRequest.serializers
        // shouldEncodeElementDefault is true when the format encodes defaults, and in that case a
        // null customerAddressId is written as an explicit null.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 0) || options.customerAddressId != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), options.customerAddressId)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 1) || options.address != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), options.address)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 2) || options.addressDefinition != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), options.addressDefinition)
        // An empty addressEntities list is non-null and so is written, as an empty list; only null
        // is skipped when defaults are not encoded.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 3) || options.addressEntities != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 3, lSerializers[3]!!.value as KSerializer<List<AddressEntryDto>>, options.addressEntities)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 4) || options.addressType != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), options.addressType)
        // false is non-null, so corporateAddress = false is written even when defaults are off.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 5) || options.corporateAddress != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), options.corporateAddress)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 6) || options.deliveryMethod != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 6, String.serializer(), options.deliveryMethod)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 7) || options.firstname != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 7, String.serializer(), options.firstname)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 8) || options.lastName != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 8, String.serializer(), options.lastName)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 9) || options.fullName != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 9, String.serializer(), options.fullName)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 10) || options.phoneAreaCode != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 10, String.serializer(), options.phoneAreaCode)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 11) || options.phoneNumber != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 11, String.serializer(), options.phoneNumber)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 12) || options.companyName != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 12, String.serializer(), options.companyName)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 13) || options.taxNumber != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 13, String.serializer(), options.taxNumber)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 14) || options.taxOffice != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 14, String.serializer(), options.taxOffice)
        // A geoCountryId of 0 is non-null and is written; in this serializer only null counts as a
        // default, for every element.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 15) || options.geoCountryId != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 15, Long.serializer(), options.geoCountryId)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 16) || options.externalReferanceCode != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 16, String.serializer(), options.externalReferanceCode)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 17) || options.cityValue != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 17, String.serializer(), options.cityValue)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 18) || options.districtValue != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 18, String.serializer(), options.districtValue)
        structEncoder.endStructure(descriptor)
    }
}
