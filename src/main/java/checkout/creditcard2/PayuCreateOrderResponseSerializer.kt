/*
 * Serializer for PayuCreateOrderResponse with four elements: the status inherited from
 * BaseResponse at index 0 and the three own fields at indices 1 to 3. Deserialize gathers the
 * values plus a presence bitmask and hands both to the response constructor. Serialize lets
 * BaseResponse write its part, then writes the rest itself. Element order in init,
 * childSerializers and both methods must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.creditcard2

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
public object PayuCreateOrderResponseSerializer :
    GeneratedSerializer<PayuCreateOrderResponse> {
    public override val descriptor: SerialDescriptor

    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.creditcard.PayuCreateOrderResponse",
                this, 4)
        // All four keys are optional; status sits at index 0 because it belongs to the base class,
        // and the last key uses the spelling isThreedRequired rather than the property name.
        serialDesc.addElement("status", true)
        serialDesc.addElement("threeDFormUrl", true)
        serialDesc.addElement("orderNumber", true)
        serialDesc.addElement("isThreedRequired", true)
        descriptor = serialDesc
    }

    /**
     * Index 0 uses ResponseStatusSerializer and index 3 the boolean serializer; the order must
     * match the elements above.
     */
    public override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ResponseStatusSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable)

    public override fun deserialize(decoder: Decoder): PayuCreateOrderResponse {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var isThreeDRequired: Boolean? = null
        var orderNumber: String? = null
        var threeDFormUrl: String? = null
        var status: ResponseStatus? = null
        // One bit per element index that was present in the input
        var bitMask = 0
        var decoding = true
        while (decoding) {
            // Keys may arrive in any order; an index the descriptor does not define throws
            // UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    status =
                        input.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
                    bitMask = bitMask or 1
                }
                1 -> {
                    threeDFormUrl = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, threeDFormUrl)
                    bitMask = bitMask or 2
                }
                2 -> {
                    orderNumber = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, orderNumber)
                    bitMask = bitMask or 4
                }
                3 -> {
                    isThreeDRequired = input.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, isThreeDRequired)
                    bitMask = bitMask or 8
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // Status follows the mask, matching element 0; a response with only orderNumber and
        // isThreedRequired yields mask 4 or 8, which is 12.
        return PayuCreateOrderResponse(bitMask, status, threeDFormUrl, orderNumber, isThreeDRequired)
    }

    public override fun serialize(encoder: Encoder, value: PayuCreateOrderResponse) {
        val serialDesc = descriptor
        val next = encoder.beginStructure(serialDesc)
        // Element 0 is not written in this method; BaseResponse's write$Self is called with the
        // same encoder and descriptor before indices 1 to 3 are handled here.
        BaseResponse.`write$Self`(value, next, serialDesc)
        // Each own field is written when non-null, and when null only if the format requests
        // defaults for that index.
        if (next.shouldEncodeElementDefault(serialDesc, 1) || value.threeDFormUrl != null) {
            next.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, value.threeDFormUrl)
        }
        if (next.shouldEncodeElementDefault(serialDesc, 2) || value.orderNumber != null) {
            next.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, value.orderNumber)
        }
        if (next.shouldEncodeElementDefault(serialDesc, 3) || value.isThreeDRequired != null) {
            next.encodeNullableSerializableElement(serialDesc, 3, BooleanSerializer, value.isThreeDRequired)
        }
        next.endStructure(serialDesc)
    }
}
