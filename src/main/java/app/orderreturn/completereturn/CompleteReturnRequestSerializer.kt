/*
 * Converts CompleteReturnRequest to and from any kotlinx.serialization format as a structure of 14
 * optional, nullable elements. The descriptor fixes each element's name and index. deserialize
 * reads elements in whatever order the decoder reports them, records each index it sees as a bit
 * in a mask, and passes that mask to the request's mask-taking constructor. serialize walks the
 * indexes in order and skips null properties unless the encoder asks for defaults. The returnItems
 * list serializer is read from CompleteReturnRequest.serializers[1], so that slot must stay
 * non-null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.orderreturn.completereturn

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * Unchecked casts are needed because serializers holds star-typed KSerializer values that are read
 * back here as List<Any?> strategies.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object CompleteReturnRequestSerializer : kotlinx.serialization.internal.GeneratedSerializer<app.orderreturn.completereturn.CompleteReturnRequest> {
    /**
     * Index order here must match the when-branches in deserialize, the order of childSerializers,
     * the slots of CompleteReturnRequest.serializers and the bit positions in the request's
     * constructor. The true flag marks each element optional, so a missing key is allowed and
     * leaves the property null.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.completereturn.CompleteReturnRequest", this, 14).apply {
            addElement("orderId", true)
            addElement("returnItems", true)
            addElement("orderNumber", true)
            addElement("email", true)
            addElement("refundPaymentMethodId", true)
            addElement("bankAccountId", true)
            addElement("returnMethodId", true)
            addElement("selectedStoreCode", true)
            addElement("shippingCompanyId", true)
            addElement("shippingCompanyName", true)
            addElement("isStoreReturnCampaign", true)
            addElement("phoneNumber", true)
            addElement("citizenshipId", true)
            // Element 13 is keyed "personelNumber" while the property is personalNumber. The key,
            // not the property name, is what is read and written, so renaming either side alone
            // changes the encoded form.
            addElement("personelNumber", true)
        }

    /**
     * Entries follow descriptor order and each is made nullable. Reading .value forces the lazy
     * list serializer on the first call, and the !! throws if slot 1 of the companion array is
     * ever null.
     */
    override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(kotlin.Long.serializer().nullable, (app.orderreturn.completereturn.CompleteReturnRequest.serializers[1]!!.value as kotlinx.serialization.KSerializer<kotlin.collections.List<Any?>>).nullable, String.serializer().nullable, String.serializer().nullable, kotlin.Long.serializer().nullable, kotlin.Long.serializer().nullable, kotlin.Long.serializer().nullable, String.serializer().nullable, kotlin.Long.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, String.serializer().nullable, kotlin.Long.serializer().nullable, String.serializer().nullable)

    /**
     * All locals start null, so an element absent from the input stays null here and also through
     * its cleared mask bit.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): app.orderreturn.completereturn.CompleteReturnRequest {
        var local0: kotlin.Long? = null
        var local1: kotlin.collections.List<Any?>? = null
        var local2: String? = null
        var local3: String? = null
        var local4: kotlin.Long? = null
        var local5: kotlin.Long? = null
        var local6: kotlin.Long? = null
        var local7: String? = null
        var local8: kotlin.Long? = null
        var local9: String? = null
        var local10: Boolean? = null
        var local11: String? = null
        var local12: kotlin.Long? = null
        var local13: String? = null
        var input: kotlinx.serialization.encoding.CompositeDecoder
        val `$desc` = descriptor
        input = decoder.beginStructure(`$desc`)
        var flag = true
        var i = 0
        // Bit n is set when element n is decoded. For input holding only orderId and email, the
        // mask ends as 1 or 8 = 9, so the constructor keeps those two and nulls the other twelve.
        var bitMask = 0
        while (flag) {
            // A -1 from the decoder signals the end and stops the loop. Any index outside 0..13
            // reaches the else branch and throws UnknownFieldException.
            i = input.decodeElementIndex(`$desc`)
            when (i) {
                -1 -> flag = false
                0 -> {
                    // The local's current value is passed as the previous value, so a key that
                    // repeats is decoded together with what was read before it.
                    local0 = input.decodeNullableSerializableElement(`$desc`, 0, kotlin.Long.serializer(), local0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    // Uses the same lazily built list serializer as childSerializers. A null
                    // element still sets bit 2, because presence, not non-nullness, is recorded.
                    local1 = input.decodeNullableSerializableElement(`$desc`, 1, app.orderreturn.completereturn.CompleteReturnRequest.serializers[1]!!.value as kotlinx.serialization.DeserializationStrategy<kotlin.collections.List<Any?>>, local1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(`$desc`, 2, String.serializer(), local2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(`$desc`, 3, String.serializer(), local3)
                    bitMask = bitMask or 8
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(`$desc`, 4, kotlin.Long.serializer(), local4)
                    bitMask = bitMask or 16
                }
                5 -> {
                    local5 = input.decodeNullableSerializableElement(`$desc`, 5, kotlin.Long.serializer(), local5)
                    bitMask = bitMask or 32
                }
                6 -> {
                    local6 = input.decodeNullableSerializableElement(`$desc`, 6, kotlin.Long.serializer(), local6)
                    bitMask = bitMask or 64
                }
                7 -> {
                    local7 = input.decodeNullableSerializableElement(`$desc`, 7, String.serializer(), local7)
                    bitMask = bitMask or 128
                }
                8 -> {
                    local8 = input.decodeNullableSerializableElement(`$desc`, 8, kotlin.Long.serializer(), local8)
                    bitMask = bitMask or 256
                }
                9 -> {
                    local9 = input.decodeNullableSerializableElement(`$desc`, 9, String.serializer(), local9)
                    bitMask = bitMask or 512
                }
                10 -> {
                    local10 = input.decodeNullableSerializableElement(`$desc`, 10, Boolean.serializer(), local10)
                    bitMask = bitMask or 1024
                }
                11 -> {
                    local11 = input.decodeNullableSerializableElement(`$desc`, 11, String.serializer(), local11)
                    bitMask = bitMask or 2048
                }
                12 -> {
                    local12 = input.decodeNullableSerializableElement(`$desc`, 12, kotlin.Long.serializer(), local12)
                    bitMask = bitMask or 4096
                }
                13 -> {
                    local13 = input.decodeNullableSerializableElement(`$desc`, 13, String.serializer(), local13)
                    bitMask = bitMask or 8192
                }
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        // endStructure must follow the loop so the decoder closes the structure before the object
        // is built.
        input.endStructure(`$desc`)
        // The mask goes first, matching the request's secondary constructor, which clears any
        // property whose bit is unset.
        return app.orderreturn.completereturn.CompleteReturnRequest(bitMask, local0, local1, local2, local3, local4, local5, local6, local7, local8, local9, local10, local11, local12, local13)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: app.orderreturn.completereturn.CompleteReturnRequest) {
        val output = encoder.beginStructure(descriptor)
        val `$desc`: kotlinx.serialization.descriptors.SerialDescriptor = descriptor
        val `$i` = app.orderreturn.completereturn.CompleteReturnRequest.serializers
        // An element is written when the encoder asks for defaults or the property is non-null.
        // Since every default is null, a null property is otherwise left out rather than written
        // as null.
        if (output.shouldEncodeElementDefault(`$desc`, 0) || value.orderId != null) {
            output.encodeNullableSerializableElement(`$desc`, 0, kotlin.Long.serializer(), value.orderId)
        }
        if (output.shouldEncodeElementDefault(`$desc`, 1) || value.returnItems != null) {
            // returnItems reuses the lazy list serializer through $i, and each list entry is a
            // nullable ReturnItemDto.
            output.encodeNullableSerializableElement(`$desc`, 1, `$i`[1]!!.value as kotlinx.serialization.SerializationStrategy<kotlin.collections.List<Any?>>, value.returnItems)
        }
        if (output.shouldEncodeElementDefault(`$desc`, 2) || value.orderNumber != null) {
            output.encodeNullableSerializableElement(`$desc`, 2, String.serializer(), value.orderNumber)
        }
        if (output.shouldEncodeElementDefault(`$desc`, 3) || value.email != null) {
            output.encodeNullableSerializableElement(`$desc`, 3, String.serializer(), value.email)
        }
        if (output.shouldEncodeElementDefault(`$desc`, 4) || value.refundPaymentMethodId != null) {
            output.encodeNullableSerializableElement(`$desc`, 4, kotlin.Long.serializer(), value.refundPaymentMethodId)
        }
        if (output.shouldEncodeElementDefault(`$desc`, 5) || value.bankAccountId != null) {
            output.encodeNullableSerializableElement(`$desc`, 5, kotlin.Long.serializer(), value.bankAccountId)
        }
        if (output.shouldEncodeElementDefault(`$desc`, 6) || value.returnMethodId != null) {
            output.encodeNullableSerializableElement(`$desc`, 6, kotlin.Long.serializer(), value.returnMethodId)
        }
        if (output.shouldEncodeElementDefault(`$desc`, 7) || value.selectedStoreCode != null) {
            output.encodeNullableSerializableElement(`$desc`, 7, String.serializer(), value.selectedStoreCode)
        }
        if (output.shouldEncodeElementDefault(`$desc`, 8) || value.shippingCompanyId != null) {
            output.encodeNullableSerializableElement(`$desc`, 8, kotlin.Long.serializer(), value.shippingCompanyId)
        }
        if (output.shouldEncodeElementDefault(`$desc`, 9) || value.shippingCompanyName != null) {
            output.encodeNullableSerializableElement(`$desc`, 9, String.serializer(), value.shippingCompanyName)
        }
        if (output.shouldEncodeElementDefault(`$desc`, 10) || value.isStoreReturnCampaign != null) {
            output.encodeNullableSerializableElement(`$desc`, 10, Boolean.serializer(), value.isStoreReturnCampaign)
        }
        if (output.shouldEncodeElementDefault(`$desc`, 11) || value.phoneNumber != null) {
            output.encodeNullableSerializableElement(`$desc`, 11, String.serializer(), value.phoneNumber)
        }
        if (output.shouldEncodeElementDefault(`$desc`, 12) || value.citizenshipId != null) {
            output.encodeNullableSerializableElement(`$desc`, 12, kotlin.Long.serializer(), value.citizenshipId)
        }
        if (output.shouldEncodeElementDefault(`$desc`, 13) || value.personalNumber != null) {
            output.encodeNullableSerializableElement(`$desc`, 13, String.serializer(), value.personalNumber)
        }
        // Elements are written in index order between beginStructure and endStructure.
        output.endStructure(`$desc`)
    }
}
