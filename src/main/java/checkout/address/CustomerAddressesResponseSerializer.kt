/*
 * Reads and writes CustomerAddressesResponse as two optional elements: status through
 * ResponseStatusSerializer, and customerAddresses through the list serializer at index 1 of the
 * class's serializers array of lazies. On encode, BaseResponse.`write$Self` writes the inherited
 * status element into the same structure before the list, so this object writes only index 1
 * itself. On decode both elements are read here, and a presence bitmask goes to the constructor
 * along with the values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object CustomerAddressesResponseSerializer : GeneratedSerializer<CustomerAddressesResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.address.CustomerAddressesResponse", this, 2).apply {
            addElement("status", true)
            addElement("customerAddresses", true)
        }

    /**
     * Both entries are wrapped nullable, so a JSON null is accepted for either key; reading value
     * on index 1 initialises the lazy serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = CustomerAddressesResponse.serializers
        return arrayOf(ResponseStatusSerializer.nullable, lazySerializers[1].value.nullable)
    }

    override fun deserialize(decoder: Decoder): CustomerAddressesResponse {
        var nextMask: Int
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = CustomerAddressesResponse.serializers
        var status: ResponseStatus? = null
        var customerAddresses: List<*>? = null
        var decoding = 1
        var seenMask = 0
        while (decoding != 0) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = 0
                0 -> {
                    // The new mask is computed before decoding but stored only after the element
                    // decodes successfully.
                    nextMask = seenMask or 1
                    val decodedStatus = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
                    seenMask = nextMask
                    status = decodedStatus
                }

                1 -> {
                    nextMask = seenMask or 2
                    customerAddresses = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, lazySerializers[1].value, customerAddresses)
                    seenMask = nextMask
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // seenMask is 3 when both keys were present and 2 when only customerAddresses was.
        return CustomerAddressesResponse(seenMask, status, customerAddresses)
    }

    override fun serialize(encoder: Encoder, value: CustomerAddressesResponse) {
        val customerAddresses = value.customerAddresses
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writes the inherited status element first, which keeps the output in descriptor index
        // order before the list at index 1.
        BaseResponse.`write$Self`(value, compositeEncoder, descriptor)
        val lazySerializers = CustomerAddressesResponse.serializers
        // The list is omitted when null unless the encoder asks for defaults; an empty list is
        // still written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || customerAddresses != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, lazySerializers[1].value, customerAddresses)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
