/*
 * Reads and writes PickAndOfferedPaymentMethodResponse as a four-element structure: status,
 * agreementInfo, orderSummaryInfo and shoppingCart, all optional. Decoding takes elements in
 * whatever order the format reports them and records each one seen in a bitmask. It then passes
 * that mask to the response constructor, which nulls out fields whose bit is unset. Encoding hands
 * the base part to BaseResponse.writeSelf and then writes elements 1 to 3, skipping nulls unless
 * the format asks for defaults. The indices in the descriptor, childSerializers, deserialize and
 * serialize must stay in the same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.paymenttype

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import checkout.basket.ShoppingCart
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PickAndOfferedPaymentMethodResponseSerializer : GeneratedSerializer<PickAndOfferedPaymentMethodResponse> {
    /**
     * Element indices 0 to 3 follow the addElement order; each is marked optional, so a missing
     * key is not an error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.paymenttype.PickAndOfferedPaymentMethodResponse", this, 4).apply {
            addElement("status", true)
            addElement("agreementInfo", true)
            addElement("orderSummaryInfo", true)
            addElement("shoppingCart", true)
        }

    /**
     * Returns one nullable serializer per element, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val statusSerializer = ResponseStatusSerializer
        val stringSerializer = StringSerializer

        return arrayOf(
            statusSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            ShoppingCart.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): PickAndOfferedPaymentMethodResponse {
        val desc: SerialDescriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(desc)
        // Bitmask of decoded elements: status 1, agreementInfo 2, orderSummaryInfo 4, shoppingCart
        // 8. For example, input with agreementInfo and shoppingCart gives 2 + 8 = 10.
        var byte = 0
        var agreementInfo: String? = null
        var orderSummaryInfo: String? = null
        var shoppingCart: ShoppingCart? = null
        var status: ResponseStatus? = null
        var readNext = true
        while (readNext) {
            // decodeElementIndex returns -1 when the structure is exhausted, which ends the loop;
            // any index other than 0 to 3 throws UnknownFieldException.
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(desc)) {
                -1 -> readNext = false
                0 -> {
                    status = compositeDecoder.decodeNullableSerializableElement(
                        desc,
                        0,
                        ResponseStatusSerializer,
                        status
                    )
                    byte = byte or 1
                }

                1 -> {
                    agreementInfo = compositeDecoder.decodeNullableSerializableElement(
                        desc,
                        1,
                        StringSerializer,
                        agreementInfo
                    )
                    byte = byte or 2
                }

                2 -> {
                    orderSummaryInfo = compositeDecoder.decodeNullableSerializableElement(
                        desc,
                        2,
                        StringSerializer,
                        orderSummaryInfo
                    )
                    byte = byte or 4
                }

                3 -> {
                    shoppingCart = compositeDecoder.decodeNullableSerializableElement(
                        desc,
                        3,
                        ShoppingCart.serializer(),
                        shoppingCart
                    )
                    byte = byte or 8
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(desc)
        // The mask goes first; the constructor keeps agreementInfo, orderSummaryInfo and
        // shoppingCart only for set bits 2, 4 and 8, and forwards the mask with status to
        // BaseResponse.
        return PickAndOfferedPaymentMethodResponse(byte, status, agreementInfo, orderSummaryInfo, shoppingCart)
    }

    override fun serialize(encoder: Encoder, value: PickAndOfferedPaymentMethodResponse) {
        val desc = this.descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(desc)
        // Element 0 is not written in this method; the base-class writeSelf runs first on the same
        // encoder and descriptor, before elements 1 to 3.
        BaseResponse.writeSelf(value, compositeEncoder, desc)
        // shouldEncodeElementDefault is true when the format is configured to encode defaults;
        // otherwise a null field is left out entirely, and the same holds for elements 2 and 3.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || value.agreementInfo != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 1, StringSerializer, value.agreementInfo)
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || value.orderSummaryInfo != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 2, StringSerializer, value.orderSummaryInfo)
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 3) || value.shoppingCart != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 3, ShoppingCart.serializer(), value.shoppingCart)
        }
        compositeEncoder.endStructure(desc)
    }
}
