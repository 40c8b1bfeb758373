/*
 * Converts InsertStoreAddressRequest to and from kotlinx.serialization formats, using ten optional
 * elements addressed by index. The descriptor, childSerializers, serialize and deserialize must
 * agree on which index holds which field: index 0 is deliveryMethod, 2 and 3 are the Long ids, and
 * the rest are strings. The names written to the output are the addElement strings, so a property
 * and its serialized key can be spelled differently, as with firstName and firstname. Serialize
 * omits null fields unless the format encodes defaults, and deserialize accepts keys in any order
 * and leaves unread fields null.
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object InsertStoreAddressRequestSerializer : kotlinx.serialization.internal.GeneratedSerializer<InsertStoreAddressRequest> {
    /**
     * All ten elements are optional, so partial input decodes; the element count passed here must
     * equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.address.InsertStoreAddressRequest", this, 10)
        .apply {
            addElement("deliveryMethod", true)
            addElement("externalReferanceCode", true)
            addElement("cityId", true)
            addElement("countyId", true)
            addElement("fullName", true)
            addElement("address", true)
            addElement("addressDefinition", true)
            addElement("firstname", true)
            addElement("lastName", true)
            addElement("phoneNumber", true)
        }
    /**
     * Only cityId and countyId, at indices 2 and 3, use Long; every other element is a nullable
     * String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override fun serialize(encoder: Encoder, value: InsertStoreAddressRequest) {
        val descriptor = this.descriptor
        // Opens a composite value for this descriptor; the fields are then written in index order
        // 0 to 9.
        val output = encoder.beginStructure(descriptor)
        val obj = value
        val deliveryMethod = obj.deliveryMethod
        // Each block writes its field only when the format asks for defaults or the value is
        // non-null; for example, phoneNumber null with defaults off produces no phoneNumber key.
        if (output.shouldEncodeElementDefault(descriptor, 0) || deliveryMethod != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), deliveryMethod)
        }
        val externalReferenceCode = obj.externalReferenceCode
        if (output.shouldEncodeElementDefault(descriptor, 1) || externalReferenceCode != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), externalReferenceCode)
        }
        val cityId = obj.cityId
        // Ids are encoded through Long.serializer, so a format such as JSON writes them as
        // numbers, not strings.
        if (output.shouldEncodeElementDefault(descriptor, 2) || cityId != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Long.serializer(), cityId)
        }
        val countyId = obj.countyId
        if (output.shouldEncodeElementDefault(descriptor, 3) || countyId != null) {
            output.encodeNullableSerializableElement(descriptor, 3, Long.serializer(), countyId)
        }
        val fullName = obj.fullName
        if (output.shouldEncodeElementDefault(descriptor, 4) || fullName != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), fullName)
        }
        val address = obj.address
        if (output.shouldEncodeElementDefault(descriptor, 5) || address != null) {
            // address at index 5 and addressDefinition at index 6 are separate strings, and each
            // is written only if set.
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), address)
        }
        val addressDefinition = obj.addressDefinition
        if (output.shouldEncodeElementDefault(descriptor, 6) || addressDefinition != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), addressDefinition)
        }
        val firstname = obj.firstName
        if (output.shouldEncodeElementDefault(descriptor, 7) || firstname != null) {
            output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), firstname)
        }
        val lastName = obj.lastName
        if (output.shouldEncodeElementDefault(descriptor, 8) || lastName != null) {
            output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), lastName)
        }
        val phoneNumber = obj.phoneNumber
        if (output.shouldEncodeElementDefault(descriptor, 9) || phoneNumber != null) {
            output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), phoneNumber)
        }
        // Ends the object; the beginStructure call above is paired with exactly one endStructure.
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): InsertStoreAddressRequest {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // One local per element, in descriptor order; the decode loop fills them as indices
        // arrive.
        var deliveryMethod: String? = null
        var externalReferenceCode: String? = null
        var cityId: Long? = null
        var countyId: Long? = null
        var fullName: String? = null
        var address: String? = null
        var addressDefinition: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        // One bit per element index that was present in the input
        var seen = 0
        var reading = true
        // The decoder may return indices in any order, for example 9 and then 0, because key order
        // in the input is free; the loop stops on DECODE_DONE.
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // Passing the current value lets a repeated key be decoded again, with the
                    // later value replacing the earlier one.
                    deliveryMethod = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), deliveryMethod)
                    seen = seen or 0x1
                }
                1 -> {
                    externalReferenceCode = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), externalReferenceCode)
                    seen = seen or 0x2
                }
                2 -> {
                    cityId = input.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), cityId)
                    seen = seen or 0x4
                }
                3 -> {
                    // countyId at index 3 is decoded as a Long, so a non-numeric value in the
                    // input fails inside Long.serializer.
                    countyId = input.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), countyId)
                    seen = seen or 0x8
                }
                4 -> {
                    fullName = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), fullName)
                    seen = seen or 0x10
                }
                5 -> {
                    address = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), address)
                    seen = seen or 0x20
                }
                6 -> {
                    addressDefinition = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), addressDefinition)
                    seen = seen or 0x40
                }
                7 -> {
                    // Key firstname at index 7 fills the local firstName, which is the eighth
                    // constructor argument.
                    firstName = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), firstName)
                    seen = seen or 0x80
                }
                8 -> {
                    lastName = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), lastName)
                    seen = seen or 0x100
                }
                9 -> {
                    phoneNumber = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), phoneNumber)
                    seen = seen or 0x200
                }
                else -> {
                    // Indices beyond 9 match no element and stop decoding with an exception.
                    throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure only after DECODE_DONE, so all elements are consumed first.
        input.endStructure(descriptor)
        // Elements that were not read stay null.
        return InsertStoreAddressRequest(deliveryMethod, externalReferenceCode, cityId, countyId, fullName, address, addressDefinition, firstName, lastName, phoneNumber)
    }
}
