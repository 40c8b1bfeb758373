/*
 * Reads and writes PickAndOfferedPaymentMethodsRequest as three optional elements: the collector
 * id as a nullable Long and two nullable Booleans. Decoding loops over the element indices the
 * format reports, fills locals and builds a presence mask. It hands that mask to the request's
 * mask-taking constructor. Encoding writes each element in index order, leaving out null values
 * unless the format encodes defaults. Descriptor order, childSerializers order and the indices
 * used in both methods must agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.paymenttype

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PickAndOfferedPaymentMethodsRequestSerializer : GeneratedSerializer<PickAndOfferedPaymentMethodsRequest> {
    /**
     * Marking every element optional lets input omit any key; the matching local then stays null
     * and its bit stays 0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.paymenttype.PickAndOfferedPaymentMethodsRequest", this, 3).apply {
            addElement("paymentMethodCollectorId", true)
            addElement("isPriteRixOrder", true)
            addElement("useGiftCardBalance", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Both booleans share one nullable serializer; array order must stay collector id,
        // isPriteRixOrder, useGiftCardBalance.
        val longSer = LongSerializer.nullable
        val booleanSer = BooleanSerializer.nullable

        return arrayOf(longSer, booleanSer, booleanSer)
    }

    override fun deserialize(decoder: Decoder): PickAndOfferedPaymentMethodsRequest {
        val desc: SerialDescriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(desc)
        // Bitmask of decoded elements: paymentMethodCollectorId 1, isPriteRixOrder 2,
        // useGiftCardBalance 4. For example, input with only useGiftCardBalance gives 4.
        var byte = 0
        var isPriteRixOrder: Boolean? = null
        var useGiftCardBalance: Boolean? = null
        var paymentMethodCollectorId: Long? = null
        var readNext = true
        while (readNext) {
            // The -1 index ends the loop; any index other than 0 to 2 throws
            // UnknownFieldException.
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(desc)) {
                -1 -> readNext = false
                0 -> {
                    // Each branch decodes with the element's serializer and its current value,
                    // then sets that element's bit.
                    paymentMethodCollectorId = compositeDecoder.decodeNullableSerializableElement(
                        desc,
                        0,
                        LongSerializer,
                        paymentMethodCollectorId
                    )
                    byte = byte or 1
                }

                1 -> {
                    isPriteRixOrder = compositeDecoder.decodeNullableSerializableElement(desc, 1, BooleanSerializer, isPriteRixOrder)
                    byte = byte or 2
                }

                2 -> {
                    useGiftCardBalance = compositeDecoder.decodeNullableSerializableElement(desc, 2, BooleanSerializer, useGiftCardBalance)
                    byte = byte or 4
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(desc)
        // The constructor nulls any field whose bit is unset; since each local already starts
        // null, absent and explicit-null input give equal objects. For example, mask 4 with
        // useGiftCardBalance true yields (null, null, true).
        return PickAndOfferedPaymentMethodsRequest(byte, paymentMethodCollectorId, isPriteRixOrder, useGiftCardBalance)
    }

    /**
     * Unlike deserialize, no mask is used here: whether each field is written depends only on its
     * value and the format's default setting.
     */
    override fun serialize(encoder: Encoder, value: PickAndOfferedPaymentMethodsRequest) {
        val desc = this.descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(desc)
        // A null collector id is written only when shouldEncodeElementDefault reports that the
        // format encodes defaults; a non-null one is always written.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 0) || value.paymentMethodCollectorId != null) {
            compositeEncoder.encodeNullableSerializableElement(
                desc,
                0,
                LongSerializer,
                value.paymentMethodCollectorId
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || value.isPriteRixOrder != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 1, BooleanSerializer, value.isPriteRixOrder)
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || value.useGiftCardBalance != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 2, BooleanSerializer, value.useGiftCardBalance)
        }
        compositeEncoder.endStructure(desc)
    }
}
