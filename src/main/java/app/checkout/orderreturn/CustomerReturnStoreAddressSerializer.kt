/*
 * Converts CustomerReturnStoreAddressDto to and from any kotlinx.serialization format, element by
 * element. The descriptor is built once in init and lists six optional elements, indices 0 to 5.
 * Those indices line up with the positions in childSerializers, the cases in deserialize and the
 * index passed in each serialize call, so all four must change together. deserialize takes
 * elements in whatever order the decoder reports them, records each one in a bitmask and passes
 * mask and values to the DTO's mask constructor; serialize writes only non-null fields unless the
 * format asks for defaults. The suppression lets the file use library classes marked internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.orderreturn

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object CustomerReturnStoreAddressSerializer : GeneratedSerializer<CustomerReturnStoreAddressDto> {
    public override val descriptor: SerialDescriptor
    init {
        // The string is the descriptor's serial name and 6 is the element count; passing this lets
        // the descriptor get each element's descriptor through childSerializers.
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.returnoption.CustomerReturnStoreAddressDto",
                this, 6)
        // The order of addElement fixes each name's index, and true marks the key optional, so
        // input without it still decodes and leaves the field null.
        serialDesc.addElement("customerReturnStoreAdressId", true)
        serialDesc.addElement("stroreCode", true)
        serialDesc.addElement("storePhoneNumber", true)
        serialDesc.addElement("storeAddress", true)
        serialDesc.addElement("storeName", true)
        serialDesc.addElement("isActive", true)
        descriptor = serialDesc
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        // Every child is wrapped in nullable because every DTO field is nullable; array position
        // equals element index, so the string serializer at position 1 belongs to the store code.
        val idSerializer = LongSerializer.nullable
        val stringSerializer = StringSerializer
        val storeCodeSerializer = stringSerializer.nullable
        val phoneNumberSerializer = stringSerializer.nullable
        val addressSerializer = stringSerializer.nullable
        val nameSerializer = stringSerializer.nullable
        val isActiveSerializer = BooleanSerializer.nullable
        return arrayOf(idSerializer,
            storeCodeSerializer,
            phoneNumberSerializer,
            addressSerializer,
            nameSerializer,
            isActiveSerializer)
    }

    public override fun deserialize(decoder: Decoder): CustomerReturnStoreAddressDto {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        // Bit values are 1 id, 2 store code, 4 phone, 8 address, 16 name and 32 isActive. For
        // input holding only storeName and isActive the mask ends as 48, so the constructor keeps
        // those two and nulls the rest.
        var seenFields = 0
        var customerReturnStoreAddressId: Long? = null
        var storeCode: String? = null
        var storePhoneNumber: String? = null
        var storeAddress: String? = null
        var storeName: String? = null
        var isActive: Boolean? = null
        // Loops until the decoder returns -1, meaning no elements remain; the order of the cases
        // implies no input order.
        while(reading) {
            val index = composite.decodeElementIndex(descriptor)
            // Any index other than -1 and 0 to 5 throws UnknownFieldException, so no DTO is built.
            when(index) {
                -1 -> reading = false
                0 -> {
                    // The returned value replaces the variable. A null in the input still sets the
                    // bit while the field stays null.
                    customerReturnStoreAddressId = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        LongSerializer,
                        customerReturnStoreAddressId)
                    seenFields = seenFields or 1
                }
                1 -> {
                    storeCode = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        storeCode)
                    seenFields = seenFields or 2
                }
                2 -> {
                    storePhoneNumber = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        StringSerializer,
                        storePhoneNumber)
                    seenFields = seenFields or 4
                }
                3 -> {
                    storeAddress = composite.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        StringSerializer,
                        storeAddress)
                    seenFields = seenFields or 8
                }
                4 -> {
                    storeName = composite.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        StringSerializer,
                        storeName)
                    seenFields = seenFields or 16
                }
                5 -> {
                    isActive = composite.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        BooleanSerializer,
                        isActive)
                    seenFields = seenFields or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs after the loop so the decoder closes the object before the DTO is
        // built.
        composite.endStructure(descriptor)
        return CustomerReturnStoreAddressDto(seenFields, customerReturnStoreAddressId, storeCode, storePhoneNumber,
            storeAddress, storeName, isActive)
    }

    public override fun serialize(encoder: Encoder, value: CustomerReturnStoreAddressDto) {
        val isActive = value.isActive
        val storeName = value.storeName
        val storeAddress = value.storeAddress
        val storePhoneNumber = value.storePhoneNumber
        val storeCode = value.storeCode
        val customerReturnStoreAddressId = value.customerReturnStoreAddressId
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // A null field is skipped unless shouldEncodeElementDefault reports that the format wants
        // defaults, in which case an explicit null is written; a non-null field is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || customerReturnStoreAddressId != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                LongSerializer,
                customerReturnStoreAddressId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || storeCode != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer,
                storeCode)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || storePhoneNumber != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                StringSerializer,
                storePhoneNumber)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || storeAddress != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                3,
                StringSerializer,
                storeAddress)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || storeName != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                4,
                StringSerializer,
                storeName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || isActive != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                5,
                BooleanSerializer,
                isActive)
        }
        // Closes the structure opened above; every write between begin and end goes through this
        // composite.
        composite.endStructure(descriptor)
    }
}
