/*
 * Converts UpdateStoreAddressRequest to and from kotlinx.serialization formats through a
 * thirteen-element descriptor. Its indices tie together the key list, childSerializers, the decode
 * branches and the encode blocks, so changing one element means editing all four in step. Twelve
 * elements are nullable strings or longs; corporateAddress alone is a plain Boolean that falls
 * back to false. Decoding gathers each element into a local and ORs 1 shl index into a mask, then
 * passes the mask as status to the constructor with every value by name. Encoding reads every
 * property once into locals and emits them in index order, skipping absent values unless the
 * encoder asks for defaults.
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
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object UpdateStoreAddressRequestSerializer : GeneratedSerializer<UpdateStoreAddressRequest> {
    /**
     * Every element is optional, so any key may be missing; keys are matched exactly as written,
     * so firstname and lastName differ in capitalisation on the wire.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.address.UpdateStoreAddressRequest", this, 13).apply {
            addElement("address", true)
            addElement("addressDefinition", true)
            addElement("addressType", true)
            addElement("cityId", true)
            addElement("countyId", true)
            addElement("corporateAddress", true)
            addElement("customerAddressId", true)
            addElement("deliveryMethod", true)
            addElement("externalReferanceCode", true)
            addElement("firstname", true)
            addElement("fullName", true)
            addElement("lastName", true)
            addElement("phoneNumber", true)
        }

    /**
     * Entries follow descriptor order: three strings, two longs for cityId and countyId, the
     * non-nullable Boolean at index 5, a long for customerAddressId, then six strings; every entry
     * except the Boolean is wrapped nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Shared instances keep the array short; the same String and Long serializers are reused
        // for several indices.
        val stringSerializer = String.serializer()
        val longSerializer = Long.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            longSerializer.nullable,
            longSerializer.nullable,
            Boolean.serializer(),
            longSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): UpdateStoreAddressRequest {
        // Copying the descriptor to a local gives the loop and every decode call the same
        // instance.
        val descriptor = descriptor
        // beginStructure must come before any element decode, and endStructure must follow the
        // loop, matching the decoder's opening and closing of the object.
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seenMask = 0
        var address: String? = null
        var addressDefinition: String? = null
        var addressType: String? = null
        var cityId: Long? = null
        var countyId: Long? = null
        var customerAddressId: Long? = null
        var deliveryMethod: String? = null
        // Every nullable local starts null, so a key that is never seen leaves its property null
        // in the result.
        var externalReferanceCode: String? = null
        var firstname: String? = null
        var fullName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        // corporateAddress starts false rather than null, so a payload without that key yields
        // false and its mask bit 32 stays clear.
        var corporateAddress = false
        var decoding = 1
        // The loop reads keys in whatever order the input gives them and ends when
        // decodeElementIndex returns -1.
        while (decoding != 0) {
            // Any index outside 0..12 throws UnknownFieldException rather than being skipped.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = 0
                0 -> {
                    // Mask bits are 1 shl index: a payload with only address, cityId and
                    // phoneNumber gives 1 + 8 + 4096 = 4105, and all thirteen keys give 8191.
                    seenMask = seenMask or 1
                    address = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), address)

                }
                1 -> {
                    seenMask = seenMask or 2
                    addressDefinition = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), addressDefinition)
                }
                2 -> {
                    seenMask = seenMask or 4
                    addressType = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), addressType)
                }
                3 -> {
                    seenMask = seenMask or 8
                    // A key present with a null value still sets its bit, so bit 8 means the
                    // cityId key was seen, not that it held a number.
                    cityId = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), cityId)
                }
                4 -> {
                    seenMask = seenMask or 16
                    countyId = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), countyId)
                }
                5 -> {
                    seenMask = seenMask or 32
                    // Read with decodeBooleanElement rather than a nullable decode, so the value
                    // must be a real boolean; there is no null state to store.
                    corporateAddress = compositeDecoder.decodeBooleanElement(descriptor, 5)

                }
                6 -> {
                    seenMask = seenMask or 64
                    customerAddressId = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, Long.serializer(), customerAddressId)
                }
                7 -> {
                    seenMask = seenMask or 128
                    deliveryMethod = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), deliveryMethod)
                }
                8 -> {
                    seenMask = seenMask or 256
                    externalReferanceCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), externalReferanceCode)
                }
                9 -> {
                    seenMask = seenMask or 512
                    firstname = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, String.serializer(), firstname)
                }
                10 -> {
                    seenMask = seenMask or 1024
                    fullName = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, String.serializer(), fullName)
                }
                11 -> {
                    seenMask = seenMask or 2048
                    lastName = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, String.serializer(), lastName)
                }
                12 -> {
                    seenMask = seenMask or 4096
                    phoneNumber = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, String.serializer(), phoneNumber)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Named arguments bind each local to its property whatever the parameter order; status
        // receives the mask, not a value from the payload, since no element is named status.
        return UpdateStoreAddressRequest(
            status = seenMask,
            address = address,
            addressDefinition = addressDefinition,
            addressType = addressType,
            cityId = cityId,
            countyId = countyId,
            corporateAddress = corporateAddress,
            customerAddressId = customerAddressId,
            deliveryMethod = deliveryMethod,
            externalReferanceCode = externalReferanceCode,
            firstname = firstname,
            fullName = fullName,
            lastName = lastName,
            phoneNumber = phoneNumber
        )
    }

    override fun serialize(encoder: Encoder, value: UpdateStoreAddressRequest) {
        // Properties are copied to locals once before encoding begins; their read order does not
        // affect the output, which follows the index order below.
        val phoneNumber = value.phoneNumber
        val lastName = value.lastName
        val fullName = value.fullName
        val firstname = value.firstname
        val externalReferanceCode = value.externalReferanceCode
        val deliveryMethod = value.deliveryMethod
        val customerAddressId = value.customerAddressId
        val corporateAddress = value.corporateAddress
        val countyId = value.countyId
        val cityId = value.cityId
        val addressType = value.addressType
        val addressDefinition = value.addressDefinition
        val address = value.address
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each block writes its element when the encoder requests defaults or the value is
        // present; with Json encodeDefaults off, a request holding only cityId 34 becomes
        // {"cityId":34}.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || address != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), address)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || addressDefinition != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), addressDefinition)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || addressType != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), addressType)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || cityId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, Long.serializer(), cityId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || countyId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, Long.serializer(), countyId)
        }
        // For the Boolean, present means true: false is omitted under default settings, and
        // decoding restores false when the key is missing, so a round trip keeps the value.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || corporateAddress) {
            compositeEncoder.encodeBooleanElement(descriptor, 5, corporateAddress)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || customerAddressId != null) {
            // customerAddressId is written even when zero; only null is skipped.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, Long.serializer(), customerAddressId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || deliveryMethod != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, String.serializer(), deliveryMethod)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || externalReferanceCode != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, String.serializer(), externalReferanceCode)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || firstname != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, String.serializer(), firstname)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || fullName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 10, String.serializer(), fullName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || lastName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 11, String.serializer(), lastName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || phoneNumber != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 12, String.serializer(), phoneNumber)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
