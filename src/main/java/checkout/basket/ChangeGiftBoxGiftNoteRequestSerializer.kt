/*
 * Converts ChangeGiftBoxGiftNoteRequest to and from any kotlinx.serialization format, using a
 * fixed list of 15 optional elements. The descriptor fixes each element's name and index,
 * childSerializers gives the matching serializer per index, and deserialize and serialize both
 * walk that same index order. Decoding gathers each field into a local and records which indices
 * arrived in a bit mask, which goes to the constructor along with the values. Encoding leaves out
 * elements that hold their default unless the format asks for defaults. The coupons element alone
 * takes its serializer from the request class's serializers table instead of a built-in one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.basket

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in and the file-level Suppress let this object use the library's internal
 * GeneratedSerializer and PluginGeneratedSerialDescriptor types.
 */
@OptIn(InternalSerializationApi::class)
object ChangeGiftBoxGiftNoteRequestSerializer : GeneratedSerializer<ChangeGiftBoxGiftNoteRequest> {
    /**
     * Index order here is the contract. Position n names element n for childSerializers, for the
     * when branches and for seenMask bit 1 shl n, so inserting or reordering an element means
     * renumbering all of them. The count 15 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.ChangeGiftBoxGiftNoteRequest", this, 15).apply {
            // Passing true marks the element optional, so a body missing shoppingCartId, or any
            // key below, decodes without a missing-field error.
            addElement("shoppingCartId", true)
            addElement("description", true)
            addElement("productId", true)
            addElement("quantity", true)
            addElement("purchasingChannel", true)
            addElement("sellerId", true)
            addElement("isGiftable", true)
            addElement("productType", true)
            addElement("isGiftBoxDeleted", true)
            addElement("coupons", true)
            addElement("paymentMethod", true)
            addElement("selectedShippingCompanyId", true)
            addElement("shoppingCartType", true)
            addElement("wishListId", true)
            addElement("deliveryMethodId", true)
        }
    /**
     * Returns one nullable serializer per element, in descriptor order; position 11 must stay
     * Short to match selectedShippingCompanyId, and position 9 must stay the coupons table entry.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Long.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Long.serializer().nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            (ChangeGiftBoxGiftNoteRequest.serializers[9]?.value as KSerializer<Any>).nullable,
            String.serializer().nullable,
            Short.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable)
    /**
     * Reads elements in whatever order the input supplies until the decoder reports no more, then
     * builds the request from the collected locals.
     */
    override fun deserialize(decoder: Decoder): ChangeGiftBoxGiftNoteRequest {
        val serialDesc = descriptor
        val string = decoder.beginStructure(serialDesc)
        // Read once so the coupons branch can take its deserializer from the table without
        // repeating the lookup.
        val k0 = ChangeGiftBoxGiftNoteRequest.serializers
        // Each element read sets bit 1 shl index. For example, a body with only shoppingCartId and
        // coupons leaves 1 or 512 = 513, and an empty object leaves 0.
        var seenMask = 0
        var localValue0: Long? = null
        var localValue1: String? = null
        var localValue2: Long? = null
        var localValue3: Int? = null
        var localValue4: Int? = null
        var localValue5: Long? = null
        var localValue6: Boolean? = null
        var localValue7: Int? = null
        var localValue8: Boolean? = null
        var localValue9: List<*>? = null
        var localValue10: String? = null
        var localValue11: Short? = null
        var localValue12: Int? = null
        var localValue13: String? = null
        var localValue14: Long? = null
        var nextIndex = true
        // The loop ends only on -1, the decoder's done marker. A repeated key decodes again and
        // overwrites its local, and its bit is already set.
        while (nextIndex) {
            val index = string.decodeElementIndex(serialDesc)
            // Any index outside 0..14 ends decoding with UnknownFieldException.
            when (index) {
                -1 -> nextIndex = false
                0 -> {
                    // The current local is handed in as the previous value for this element.
                    localValue0 = string.decodeNullableSerializableElement(serialDesc, 0, Long.serializer(), localValue0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    localValue1 = string.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), localValue1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    localValue2 = string.decodeNullableSerializableElement(serialDesc, 2, Long.serializer(), localValue2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    localValue3 = string.decodeNullableSerializableElement(serialDesc, 3, Int.serializer(), localValue3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    localValue4 = string.decodeNullableSerializableElement(serialDesc, 4, Int.serializer(), localValue4)
                    seenMask = seenMask or 16
                }
                5 -> {
                    localValue5 = string.decodeNullableSerializableElement(serialDesc, 5, Long.serializer(), localValue5)
                    seenMask = seenMask or 32
                }
                6 -> {
                    localValue6 = string.decodeNullableSerializableElement(serialDesc, 6, Boolean.serializer(), localValue6)
                    seenMask = seenMask or 64
                }
                7 -> {
                    localValue7 = string.decodeNullableSerializableElement(serialDesc, 7, Int.serializer(), localValue7)
                    seenMask = seenMask or 128
                }
                8 -> {
                    localValue8 = string.decodeNullableSerializableElement(serialDesc, 8, Boolean.serializer(), localValue8)
                    seenMask = seenMask or 256
                }
                9 -> {
                    // Coupons use the serializer at position 9 of
                    // ChangeGiftBoxGiftNoteRequest.serializers, read through .value and cast to a
                    // List strategy, so the element type comes from that table.
                    localValue9 = string.decodeNullableSerializableElement(serialDesc, 9, k0.get(9)?.value as DeserializationStrategy<List<*>>, localValue9)
                    seenMask = seenMask or 512
                }
                10 -> {
                    localValue10 = string.decodeNullableSerializableElement(serialDesc, 10, String.serializer(), localValue10)
                    seenMask = seenMask or 1024
                }
                11 -> {
                    // selectedShippingCompanyId is read as a Short, so its accepted range is
                    // -32768 to 32767.
                    localValue11 = string.decodeNullableSerializableElement(serialDesc, 11, Short.serializer(), localValue11)
                    seenMask = seenMask or 2048
                }
                12 -> {
                    localValue12 = string.decodeNullableSerializableElement(serialDesc, 12, Int.serializer(), localValue12)
                    seenMask = seenMask or 4096
                }
                13 -> {
                    localValue13 = string.decodeNullableSerializableElement(serialDesc, 13, String.serializer(), localValue13)
                    seenMask = seenMask or 8192
                }
                14 -> {
                    localValue14 = string.decodeNullableSerializableElement(serialDesc, 14, Long.serializer(), localValue14)
                    seenMask = seenMask or 16384
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure; it has to run after the loop and before
        // the result is built.
        string.endStructure(serialDesc)
        // Arguments follow descriptor order after seenMask, so localValue0 lands in the first
        // field slot. Swapping two locals of the same type, such as the Long values at 0 and 2,
        // would still compile and would mix the fields.
        return ChangeGiftBoxGiftNoteRequest(seenMask,
            localValue0,
            localValue1,
            localValue2,
            localValue3,
            localValue4,
            localValue5,
            localValue6,
            localValue7,
            localValue8,
            localValue9,
            localValue10,
            localValue11,
            localValue12,
            localValue13,
            localValue14)
    }
    /**
     * Writes each element in index order, skipping one when it holds its default and the format
     * does not ask for defaults.
     */
    override fun serialize(encoder: Encoder, value: ChangeGiftBoxGiftNoteRequest) {
        val serialDesc = descriptor
        val dataToSave0 = value.shoppingCartId
        val dataToSave1 = value.description
        val dataToSave2 = value.productId
        val dataToSave3 = value.quantity
        val dataToSave4 = value.purchasingChannel
        val dataToSave5 = value.sellerId
        val dataToSave6 = value.isGiftable
        val dataToSave7 = value.productType
        val dataToSave8 = value.isGiftBoxDeleted
        val dataToSave9 = value.coupons
        val dataToSave10 = value.paymentMethod
        val dataToSave11 = value.selectedShippingCompanyId
        val dataToSave12 = value.shoppingCartType
        val dataToSave13 = value.wishListId
        val dataToSave14 = value.deliveryMethodId
        // output is the structure encoder; every element write and the final endStructure must go
        // through it.
        val output = encoder.beginStructure(serialDesc)
        val k0 = ChangeGiftBoxGiftNoteRequest.serializers
        when {
            // Written when the format encodes defaults (for Json, encodeDefaults) or when the
            // value is not null. With neither, a null shoppingCartId is left out of the output
            // rather than written as null.
            output.shouldEncodeElementDefault(serialDesc, 0) || dataToSave0 != null ->
                output.encodeNullableSerializableElement(serialDesc, 0, Long.serializer(), dataToSave0)
        }
        when {
            output.shouldEncodeElementDefault(serialDesc, 1) || dataToSave1 != null ->
                output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), dataToSave1)
        }
        when {
            output.shouldEncodeElementDefault(serialDesc, 2) || dataToSave2 != null ->
                output.encodeNullableSerializableElement(serialDesc, 2, Long.serializer(), dataToSave2)
        }
        when {
            output.shouldEncodeElementDefault(serialDesc, 3) || dataToSave3 != null ->
                output.encodeNullableSerializableElement(serialDesc, 3, Int.serializer(), dataToSave3)
        }
        when {
            output.shouldEncodeElementDefault(serialDesc, 4) || dataToSave4 != null ->
                output.encodeNullableSerializableElement(serialDesc, 4, Int.serializer(), dataToSave4)
        }
        when {
            output.shouldEncodeElementDefault(serialDesc, 5) || dataToSave5 != null ->
                output.encodeNullableSerializableElement(serialDesc, 5, Long.serializer(), dataToSave5)
        }
        when {
            output.shouldEncodeElementDefault(serialDesc, 6) || dataToSave6 != null ->
                output.encodeNullableSerializableElement(serialDesc, 6, Boolean.serializer(), dataToSave6)
        }
        when {
            output.shouldEncodeElementDefault(serialDesc, 7) || dataToSave7 != null ->
                output.encodeNullableSerializableElement(serialDesc, 7, Int.serializer(), dataToSave7)
        }
        when {
            output.shouldEncodeElementDefault(serialDesc, 8) || dataToSave8 != null ->
                output.encodeNullableSerializableElement(serialDesc, 8, Boolean.serializer(), dataToSave8)
        }
        when {
            // Same null rule as the other elements, but the serializer comes from position 9 of
            // the serializers table, cast to a List strategy.
            output.shouldEncodeElementDefault(serialDesc, 9) || dataToSave9 != null ->
                output.encodeNullableSerializableElement(serialDesc, 9, k0.get(9)?.value as SerializationStrategy<List<*>>, dataToSave9)
        }
        // paymentMethod defaults to an empty string
        when {
            // The check is not a null test, so a null paymentMethod is written out as an explicit
            // null, unlike the null-checked elements.
            output.shouldEncodeElementDefault(serialDesc, 10) || dataToSave10 != "" ->
                output.encodeNullableSerializableElement(serialDesc, 10, String.serializer(), dataToSave10)
        }
        // selectedShippingCompanyId defaults to 0
        when {
            // Skipped only when the value is exactly 0 and defaults are off. So 0 is omitted, 7 is
            // written, and null is written as an explicit null.
            output.shouldEncodeElementDefault(serialDesc, 11) || dataToSave11 == null || dataToSave11 != 0.toShort() ->
                output.encodeNullableSerializableElement(serialDesc, 11, Short.serializer(), dataToSave11)
        }
        when {
            output.shouldEncodeElementDefault(serialDesc, 12) || dataToSave12 != null ->
                output.encodeNullableSerializableElement(serialDesc, 12, Int.serializer(), dataToSave12)
        }
        when {
            output.shouldEncodeElementDefault(serialDesc, 13) || dataToSave13 != null ->
                output.encodeNullableSerializableElement(serialDesc, 13, String.serializer(), dataToSave13)
        }
        when {
            output.shouldEncodeElementDefault(serialDesc, 14) || dataToSave14 != null ->
                output.encodeNullableSerializableElement(serialDesc, 14, Long.serializer(), dataToSave14)
        }
        // Closes the object that beginStructure opened, after all 15 checks have run.
        output.endStructure(serialDesc)
    }

}
