/*
 * Converts CompleteObreMexRequest to and from a structured format with kotlinx.serialization,
 * carrying every one of its 36 fields as a string. On the way out, serialize reads the first 21
 * nullable fields into locals and writes each only when it is non-null or the format asks for
 * defaults, then writes the last 15 unconditionally. On the way in, deserialize loops over
 * whatever element indices the decoder reports, keeps each value in a local and sets that index's
 * bit in one of two masks. It then hands both masks and all 36 values to the constructor. The
 * file-level suppression is what lets this code use the library's internal serializer and
 * descriptor types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for CompleteObreMexRequest. The descriptor, serialize, deserialize and
 * childSerializers all refer to the same 36 elements by index. Adding, removing or reordering an
 * element means changing all four together, or values land under the wrong keys.
 */
object CompleteObreMexRequestSerializer: GeneratedSerializer<CompleteObreMexRequest>{
    /**
     * The second argument of each addElement is the optional flag, and the element's index is the
     * position of its call, starting at 0. Passing this as the generated serializer lets the
     * descriptor pair each element with the matching entry of childSerializers, so the two lists
     * must stay the same length and order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.checkout.obremex.CompleteObreMexRequest",
        this,
        36
    ).apply {
                // Indices 0 to 20 are optional, and they are exactly the elements that serialize
                // may skip and that childSerializers marks nullable.
                addElement("amount_cents", true)
                addElement("created_at", true)
                addElement("currency", true)
                addElement("error_occured", true)
                addElement("has_parent_transaction", true)
                addElement("id", true)
                addElement("integration_id", true)
                addElement("is_3d_secure", true)
                addElement("is_auth", true)
                addElement("is_capture", true)
                addElement("is_refunded", true)
                addElement("is_standalone_payment", true)
                addElement("is_voided", true)
                addElement("merchant_order_id", true)
                addElement("order", true)
                addElement("owner", true)
                addElement("pending", true)
                // These dotted names are single flat keys taken literally, so the input must
                // contain a key spelled "source_data.pan", not a nested source_data object.
                addElement("source_data.pan", true)
                addElement("source_data.sub_type", true)
                addElement("source_data.type", true)
                addElement("success", true)
                // From index 21 to 35 every element is marked non-optional, matching serialize,
                // which writes all of them, and childSerializers, which gives them non-null string
                // serializers.
                addElement("txn_response_code", false)
                addElement("discount_details", false)
                addElement("is_void", false)
                addElement("updated_at", false)
                addElement("captured_amount", false)
                addElement("hmac", false)
                addElement("is_refund", false)
                addElement("data.message", false)
                addElement("bill_balanced", false)
                addElement("is_settled", false)
                addElement("is_bill", false)
                addElement("acq_response_code", false)
                addElement("merchant_commission", false)
                addElement("profile_id", false)
                addElement("refunded_amount_cents", false)
            }

    /**
     * Writes the elements in ascending index order inside one structure. Optional elements can be
     * left out, while indices 21 to 35 always appear.
     */
    override fun serialize(encoder: Encoder, value: CompleteObreMexRequest){
        // The descriptor is read into a local once, so every call below is given the same
        // instance.
        val descriptor      = this.descriptor
        // Each nullable property is read once into a local, so that the null test and the write in
        // the matching block below see the same value.
        val amountCents     = value.amountCents
        val createdAt       = value.createdAt
        val currency        = value.currency
        val errorOccurred   = value.errorOccurred
        val hasParentTransaction    = value.hasParentTransaction
        val id              = value.id
        val integrationId   = value.integrationId
        val is3dSecure      = value.is3dSecure
        val isAuth          = value.isAuth
        val isCapture       = value.isCapture
        val isRefunded      = value.isRefunded
        val isStandalonePayment     = value.isStandalonePayment
        val isVoided        = value.isVoided
        val merchantOrderId = value.merchantOrderId
        val order           = value.order
        val owner           = value.owner
        val pending         = value.pending
        val sourceDataPan   = value.sourceDataPan
        val sourceDataSubType       = value.sourceDataSubType
        val sourceDataType  = value.sourceDataType
        val success         = value.success

        // Every element write has to go through this composite encoder and happen before the
        // endStructure call at the end of the method.
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)

        // An element is written if the format wants defaults encoded or if the value is non-null,
        // so null is treated as the default. For example, with amountCents null and defaults not
        // requested, the key is left out; with amountCents "100" it is written as "100". If
        // defaults are requested, a null value is written as an explicit null. Each block below
        // follows the same rule with its own index.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || amountCents != null ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, StringSerializer, amountCents)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || createdAt != null ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, StringSerializer, createdAt)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || currency != null ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 2, StringSerializer, currency)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || errorOccurred != null ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 3, StringSerializer, errorOccurred)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || hasParentTransaction != null ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 4, StringSerializer, hasParentTransaction)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || id != null ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 5, StringSerializer, id)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 6) || integrationId != null ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 6, StringSerializer, integrationId)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 7) || is3dSecure != null ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 7, StringSerializer, is3dSecure)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 8) || isAuth != null ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 8, StringSerializer, isAuth)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 9) || isCapture != null ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 9, StringSerializer, isCapture)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 10) || isRefunded != null ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 10, StringSerializer, isRefunded)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 11) || isStandalonePayment != null ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 11, StringSerializer, isStandalonePayment)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 12) || isVoided != null ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 12, StringSerializer, isVoided)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 13) || merchantOrderId != null ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 13, StringSerializer, merchantOrderId)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 14) || order != null ) {
            // The order field goes under key "order" as a plain nullable string.
            compositeOutput.encodeNullableSerializableElement(descriptor, 14, StringSerializer, order)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 15) || owner != null ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 15, StringSerializer, owner)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 16) || pending != null ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 16, StringSerializer, pending)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 17) || sourceDataPan != null ) {
            // The field goes out under the flat key "source_data.pan", index 17.
            compositeOutput.encodeNullableSerializableElement(descriptor, 17, StringSerializer, sourceDataPan)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 18) || sourceDataSubType != null ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 18, StringSerializer, sourceDataSubType)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 19) || sourceDataType != null ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 19, StringSerializer, sourceDataType)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 20) || success != null ) {
            // This is the last optional element. Everything after it has no null check.
            compositeOutput.encodeNullableSerializableElement(descriptor, 20, StringSerializer, success)
        }
        // From here on, the values go to encodeStringElement, which takes a non-null String, so
        // these 15 properties are non-null and are always written, in index order from 21 to 35.
        compositeOutput.encodeStringElement(descriptor, 21, value.txnResponseCode)
        compositeOutput.encodeStringElement(descriptor, 22, value.discountDetails)
        compositeOutput.encodeStringElement(descriptor, 23, value.isVoid)
        compositeOutput.encodeStringElement(descriptor, 24, value.updatedAt)
        compositeOutput.encodeStringElement(descriptor, 25, value.capturedAmount)
        compositeOutput.encodeStringElement(descriptor, 26, value.hMac)
        compositeOutput.encodeStringElement(descriptor, 27, value.isRefund)
        // The value goes under the flat key "data.message", not under a nested data object.
        compositeOutput.encodeStringElement(descriptor, 28, value.dataMessage)
        compositeOutput.encodeStringElement(descriptor, 29, value.billBalanced)
        compositeOutput.encodeStringElement(descriptor, 30, value.isSettled)
        compositeOutput.encodeStringElement(descriptor, 31, value.isBill)
        compositeOutput.encodeStringElement(descriptor, 32, value.aCQResponseCode)
        compositeOutput.encodeStringElement(descriptor, 33, value.merchantCommission)
        compositeOutput.encodeStringElement(descriptor, 34, value.profileId)
        compositeOutput.encodeStringElement(descriptor, 35, value.refundedAmountCents)

        // Closes the structure opened by beginStructure. Writes made after this point would not
        // belong to this object.
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Accepts elements in any order the decoder reports them. After the loop, everything collected
     * is passed to the constructor, including nulls for elements that never appeared.
     */
    override fun deserialize(decoder: Decoder): CompleteObreMexRequest{
        // The name shadows the parameter with the composite decoder, so every read below goes
        // through the structure just opened.
        val decoder = decoder.beginStructure(descriptor)

        // Each local starts as null. An element missing from the input stays null here and is
        // passed to the constructor as null, including those at indices 21 to 35.
        var amountCents: String?    = null
        var createdAt: String?      = null
        var currency: String?       = null
        var errorOccurred: String?  = null
        var hasParentTransaction: String?     = null
        var id: String?             = null
        var integrationId: String?  = null
        var is3dSecure: String?     = null
        var isAuth: String?         = null
        var isCapture: String?      = null
        var isRefunded: String?     = null
        var isStandalonePayment: String?      = null
        var isVoided: String?       = null
        var merchantOrderId: String?          = null
        var order: String?          = null
        var owner: String?          = null
        var pending: String?        = null
        var sourceDataPan: String?  = null
        var sourceDataSubType: String?        = null
        var sourceDataType: String? = null
        var success: String?        = null
        var txnResponseCode: String?          = null
        var discountDetails: String?          = null
        var isVoid: String?         = null
        var updatedAt: String?      = null
        var capturedAmount: String? = null
        var hMac: String?           = null
        var isRefund: String?       = null
        var dataMessage: String?    = null
        var billBalanced: String?   = null
        var isSettled: String?      = null
        var isBill: String?         = null
        var aCQResponseCode: String?          = null
        var merchantCommission: String?       = null
        var profileId: String?      = null
        var refundedAmountCents: String?      = null

        // bitmasks of the elements that were read: 0..31 in seen0, 32..35 in seen1
        var seen0 = 0
        var seen1 = 0

        // The loop runs until the decoder signals that the structure is finished, so the order of
        // keys in the input does not matter. If an index comes twice, the later read replaces the
        // value, and the bit is simply set again.
        loop@ while( true ){
            // decodeElementIndex maps the next input key to its descriptor index. An index with no
            // branch, which includes the library's unknown-name code, reaches the else branch and
            // throws UnknownFieldException carrying that index.
            when( val i = decoder.decodeElementIndex(descriptor) ){
                DECODE_DONE -> break@loop
                // For the nullable elements, the value held so far is passed as the previous
                // value, so the decoder gets the earlier result if the same key appears again.
                0 -> {
                    amountCents             = decoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, amountCents)
                    // Setting bit i records that index i was present. For example, reading indices
                    // 0 and 2 leaves seen0 at 0b101, which is 5.
                    seen0 = seen0 or (1 shl 0)
                }
                1 -> {
                    createdAt               = decoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, createdAt)
                    seen0 = seen0 or (1 shl 1)
                }
                2 -> {
                    currency                = decoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, currency)
                    seen0 = seen0 or (1 shl 2)
                }
                3 -> {
                    errorOccurred           = decoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, errorOccurred)
                    seen0 = seen0 or (1 shl 3)
                }
                4 -> {
                    hasParentTransaction    = decoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, hasParentTransaction)
                    seen0 = seen0 or (1 shl 4)
                }
                5 -> {
                    id                      = decoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, id)
                    seen0 = seen0 or (1 shl 5)
                }
                6 -> {
                    integrationId           = decoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer, integrationId)
                    seen0 = seen0 or (1 shl 6)
                }
                7 -> {
                    is3dSecure              = decoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, is3dSecure)
                    seen0 = seen0 or (1 shl 7)
                }
                8 -> {
                    isAuth                  = decoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer, isAuth)
                    seen0 = seen0 or (1 shl 8)
                }
                9 -> {
                    isCapture               = decoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer, isCapture)
                    seen0 = seen0 or (1 shl 9)
                }
                10 -> {
                    isRefunded              = decoder.decodeNullableSerializableElement(descriptor, 10, StringSerializer, isRefunded)
                    seen0 = seen0 or (1 shl 10)
                }
                11 -> {
                    isStandalonePayment     = decoder.decodeNullableSerializableElement(descriptor, 11, StringSerializer, isStandalonePayment)
                    seen0 = seen0 or (1 shl 11)
                }
                12 -> {
                    isVoided                = decoder.decodeNullableSerializableElement(descriptor, 12, StringSerializer, isVoided)
                    seen0 = seen0 or (1 shl 12)
                }
                13 -> {
                    merchantOrderId         = decoder.decodeNullableSerializableElement(descriptor, 13, StringSerializer, merchantOrderId)
                    seen0 = seen0 or (1 shl 13)
                }
                14 -> {
                    order                   = decoder.decodeNullableSerializableElement(descriptor, 14, StringSerializer, order)
                    seen0 = seen0 or (1 shl 14)
                }
                15 -> {
                    owner                   = decoder.decodeNullableSerializableElement(descriptor, 15, StringSerializer, owner)
                    seen0 = seen0 or (1 shl 15)
                }
                16 -> {
                    pending                 = decoder.decodeNullableSerializableElement(descriptor, 16, StringSerializer, pending)
                    seen0 = seen0 or (1 shl 16)
                }
                17 -> {
                    sourceDataPan           = decoder.decodeNullableSerializableElement(descriptor, 17, StringSerializer, sourceDataPan)
                    seen0 = seen0 or (1 shl 17)
                }
                18 -> {
                    sourceDataSubType       = decoder.decodeNullableSerializableElement(descriptor, 18, StringSerializer, sourceDataSubType)
                    seen0 = seen0 or (1 shl 18)
                }
                19 -> {
                    sourceDataType          = decoder.decodeNullableSerializableElement(descriptor, 19, StringSerializer, sourceDataType)
                    seen0 = seen0 or (1 shl 19)
                }
                20 -> {
                    success                 = decoder.decodeNullableSerializableElement(descriptor, 20, StringSerializer, success)
                    seen0 = seen0 or (1 shl 20)
                }
                // From index 21 onward, values are read with decodeStringElement as non-null
                // strings rather than through the nullable path.
                21 -> {
                    txnResponseCode         = decoder.decodeStringElement(descriptor, 21)
                    seen0 = seen0 or (1 shl 21)
                }
                22 -> {
                    discountDetails         = decoder.decodeStringElement(descriptor, 22)
                    seen0 = seen0 or (1 shl 22)
                }
                23 -> {
                    isVoid                  = decoder.decodeStringElement(descriptor, 23)
                    seen0 = seen0 or (1 shl 23)
                }
                24 -> {
                    updatedAt               = decoder.decodeStringElement(descriptor, 24)
                    seen0 = seen0 or (1 shl 24)
                }
                25 -> {
                    capturedAmount          = decoder.decodeStringElement(descriptor, 25)
                    seen0 = seen0 or (1 shl 25)
                }
                26 -> {
                    hMac                    = decoder.decodeStringElement(descriptor, 26)
                    seen0 = seen0 or (1 shl 26)
                }
                27 -> {
                    isRefund                = decoder.decodeStringElement(descriptor, 27)
                    seen0 = seen0 or (1 shl 27)
                }
                28 -> {
                    dataMessage             = decoder.decodeStringElement(descriptor, 28)
                    seen0 = seen0 or (1 shl 28)
                }
                29 -> {
                    billBalanced            = decoder.decodeStringElement(descriptor, 29)
                    seen0 = seen0 or (1 shl 29)
                }
                30 -> {
                    isSettled               = decoder.decodeStringElement(descriptor, 30)
                    seen0 = seen0 or (1 shl 30)
                }
                // Shifting 1 left by 31 sets the sign bit, so once index 31 is read seen0 becomes
                // negative. It is still a valid bitmask, because only the individual bits matter.
                31 -> {
                    isBill                  = decoder.decodeStringElement(descriptor, 31)
                    seen0 = seen0 or (1 shl 31)
                }
                // Indices from 32 upward go into seen1 at bit index minus 32. For example, index
                // 33 sets bit 1, and seen1 reaches 0b1111, which is 15, only when all of 32 to 35
                // were read.
                32 -> {
                    aCQResponseCode         = decoder.decodeStringElement(descriptor, 32)
                    seen1 = seen1 or (1 shl 0)
                }
                33 -> {
                    merchantCommission      = decoder.decodeStringElement(descriptor, 33)
                    seen1 = seen1 or (1 shl 1)
                }
                34 -> {
                    profileId               = decoder.decodeStringElement(descriptor, 34)
                    seen1 = seen1 or (1 shl 2)
                }
                35 -> {
                    refundedAmountCents     = decoder.decodeStringElement(descriptor, 35)
                    seen1 = seen1 or (1 shl 3)
                }

                else -> throw UnknownFieldException(i)
            }
        }

        // Closes the structure once the decoder has reported the end, before building the object,
        // so the decoder has consumed the whole structure before the method returns.
        decoder.endStructure(descriptor)

        // The constructor takes the two masks first and then all 36 values in descriptor index
        // order. Moving an argument out of that order silently assigns a value to the wrong
        // property, since every value is a String?.
        return CompleteObreMexRequest(
            seen0, seen1,
            amountCents, createdAt, currency, errorOccurred, hasParentTransaction, id, integrationId, is3dSecure, isAuth,
            isCapture, isRefunded, isStandalonePayment, isVoided, merchantOrderId, order, owner,
            pending, sourceDataPan, sourceDataSubType, sourceDataType, success, txnResponseCode, discountDetails,
            isVoid, updatedAt, capturedAmount, hMac, isRefund, dataMessage, billBalanced, isSettled,
            isBill, aCQResponseCode, merchantCommission, profileId, refundedAmountCents
        )
    }

    /**
     * Returns one serializer for each descriptor index, in the same order. The first 21 are
     * nullable, matching the optional elements, and the last 15 are plain, matching the values
     * serialize writes unconditionally.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer
        )
    }

}
