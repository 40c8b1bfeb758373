/*
 * Reads and writes PickPaymentInformationRequest with kotlinx.serialization across sixteen
 * nullable fields. The descriptor gives each name an index from 0 to 15, and childSerializers,
 * deserialize and serialize all rely on those indices lining up. Fifteen fields use built-in
 * serializers. coupons, at index 1, takes its serializer from slot 1 of
 * PickPaymentInformationRequest.serializers, cast without a check to the type each use needs.
 * Decoding gathers whichever elements the decoder reports into locals, leaves the rest null and
 * builds the object once. Encoding writes fields in index order and may leave out null ones when
 * the format skips defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.creditcard2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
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
 * Needed for the unchecked casts applied to the slot-1 coupon serializer in all three methods.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PickPaymentInformationRequestSerializer : GeneratedSerializer<PickPaymentInformationRequest> {
    /**
     * The count 16 must equal the number of addElement calls, and the serial name is the given
     * string rather than this package's name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.checkout.creditcard.PickPaymentInformationRequest",
        this,
        16
    ).apply {
        // Element order defines the indices: binNumber is 0 and saveMyCard is 15, and every when
        // branch and encode call below uses these numbers.
        addElement("binNumber", true)
        // coupons sits at index 1, which is why slot 1 of the serializers array is read wherever
        // coupons is handled.
        addElement("coupons", true)
        // All sixteen elements are passed true, marking them optional, so any subset of keys,
        // including none at all, decodes without a missing-field error.
        addElement("selectedShippingCompanyId", true)
        addElement("deliveryMethodId", true)
        addElement("useGiftCardBalance", true)
        addElement("eventType", true)
        addElement("isPriteRixOrder", true)
        addElement("numberOfInstallments", true)
        addElement("useLoyaltyPoint", true)
        addElement("loyaltyBalanceStr", true)
        addElement("isRestrictedPartialPointUsage", true)
        addElement("isInstallmentRestricted", true)
        addElement("shippingAddressId", true)
        addElement("billingAddressId", true)
        addElement("isNewCard", true)
        addElement("saveMyCard", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 1 of this array supplies the coupon list serializer. !! throws NullPointerException
        // if that slot is null, and the cast to KSerializer<Any> is unchecked, so a serializer of
        // another type there would only fail later, while encoding or decoding.
        val lazySerializers = PickPaymentInformationRequest.serializers
        val binNumberSerializer = String.serializer()
        val couponsSerializer = lazySerializers[1]!!.value as KSerializer<Any>
        val selectedShippingCompanyIdSerializer = Long.serializer()
        val deliveryMethodIdSerializer = Long.serializer()
        val useGiftCardBalanceSerializer = Boolean.serializer()
        val eventTypeSerializer = String.serializer()
        val isPriteRixOrderSerializer = Boolean.serializer()
        val numberOfInstallmentsSerializer = Int.serializer()
        val useLoyaltyPointSerializer = Boolean.serializer()
        val loyaltyBalanceStrSerializer = String.serializer()
        val isRestrictedPartialPointUsageSerializer = Boolean.serializer()
        val isInstallmentRestrictedSerializer = Boolean.serializer()
        val shippingAddressIdSerializer = Long.serializer()
        val billingAddressIdSerializer = Long.serializer()
        val isNewCardSerializer = Boolean.serializer()
        val saveMyCardSerializer = Boolean.serializer()
        // Sixteen entries, each made nullable, in descriptor order; swapping two here would report
        // the wrong element type for those indices.
        return arrayOf(binNumberSerializer.nullable, couponsSerializer.nullable, selectedShippingCompanyIdSerializer.nullable, deliveryMethodIdSerializer.nullable, useGiftCardBalanceSerializer.nullable, eventTypeSerializer.nullable, isPriteRixOrderSerializer.nullable, numberOfInstallmentsSerializer.nullable, useLoyaltyPointSerializer.nullable, loyaltyBalanceStrSerializer.nullable, isRestrictedPartialPointUsageSerializer.nullable, isInstallmentRestrictedSerializer.nullable, shippingAddressIdSerializer.nullable, billingAddressIdSerializer.nullable, isNewCardSerializer.nullable, saveMyCardSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): PickPaymentInformationRequest {
        val local_descriptor = descriptor
        val local_flag = decoder.beginStructure(local_descriptor)
        // Fetched once per decode so the coupon branch can read slot 1 from it.
        val my_local_serializers = PickPaymentInformationRequest.serializers
        var binNumber: String? = null
        // Every local starts null and changes only if its key is read, which is how absent
        // optional fields end up null in the result.
        var coupons: List<CouponItem>? = null
        var selectedShippingCompanyId: Long? = null
        var deliveryMethodId: Long? = null
        var useGiftCardBalance: Boolean? = null
        var eventType: String? = null
        var isPriteRixOrder: Boolean? = null
        var numberOfInstallments: Int? = null
        var useLoyaltyPoint: Boolean? = null
        var loyaltyBalanceStr: String? = null
        var isRestrictedPartialPointUsage: Boolean? = null
        var isInstallmentRestricted: Boolean? = null
        var shippingAddressId: Long? = null
        var billingAddressId: Long? = null
        var isNewCard: Boolean? = null
        var saveMyCard: Boolean? = null
        var local_done = false
        while (!local_done) {
            // The loop exits only on -1. For example, input carrying binNumber and
            // numberOfInstallments yields 0, 7, then -1, and the other fourteen locals remain
            // null.
            val local_index = local_flag.decodeElementIndex(local_descriptor)
            when (local_index) {
                -1 -> local_done = true
                0 -> binNumber = local_flag.decodeNullableSerializableElement(local_descriptor, 0, String.serializer(), binNumber)
                // The slot-1 entry is cast to DeserializationStrategy<List<CouponItem>> without a
                // check, and its value is read each time a coupons element arrives.
                1 -> coupons = local_flag.decodeNullableSerializableElement(local_descriptor, 1, my_local_serializers[1]!!.value as DeserializationStrategy<List<CouponItem>>, coupons)
                2 -> selectedShippingCompanyId = local_flag.decodeNullableSerializableElement(local_descriptor, 2, Long.serializer(), selectedShippingCompanyId)
                3 -> deliveryMethodId = local_flag.decodeNullableSerializableElement(local_descriptor, 3, Long.serializer(), deliveryMethodId)
                4 -> useGiftCardBalance = local_flag.decodeNullableSerializableElement(local_descriptor, 4, Boolean.serializer(), useGiftCardBalance)
                5 -> eventType = local_flag.decodeNullableSerializableElement(local_descriptor, 5, String.serializer(), eventType)
                6 -> isPriteRixOrder = local_flag.decodeNullableSerializableElement(local_descriptor, 6, Boolean.serializer(), isPriteRixOrder)
                // numberOfInstallments is the only Int element; all id fields, including the
                // address ids at 12 and 13, are Long.
                7 -> numberOfInstallments = local_flag.decodeNullableSerializableElement(local_descriptor, 7, Int.serializer(), numberOfInstallments)
                8 -> useLoyaltyPoint = local_flag.decodeNullableSerializableElement(local_descriptor, 8, Boolean.serializer(), useLoyaltyPoint)
                9 -> loyaltyBalanceStr = local_flag.decodeNullableSerializableElement(local_descriptor, 9, String.serializer(), loyaltyBalanceStr)
                10 -> isRestrictedPartialPointUsage = local_flag.decodeNullableSerializableElement(local_descriptor, 10, Boolean.serializer(), isRestrictedPartialPointUsage)
                11 -> isInstallmentRestricted = local_flag.decodeNullableSerializableElement(local_descriptor, 11, Boolean.serializer(), isInstallmentRestricted)
                12 -> shippingAddressId = local_flag.decodeNullableSerializableElement(local_descriptor, 12, Long.serializer(), shippingAddressId)
                13 -> billingAddressId = local_flag.decodeNullableSerializableElement(local_descriptor, 13, Long.serializer(), billingAddressId)
                14 -> isNewCard = local_flag.decodeNullableSerializableElement(local_descriptor, 14, Boolean.serializer(), isNewCard)
                15 -> saveMyCard = local_flag.decodeNullableSerializableElement(local_descriptor, 15, Boolean.serializer(), saveMyCard)
                else -> throw UnknownFieldException(local_index)
            }
        }
        // Runs only after the loop ends, and the constructor call follows, so an exception in any
        // branch means no object is built.
        local_flag.endStructure(local_descriptor)
        // Every constructor argument is passed by name from the locals, so the class's own default
        // values never apply during decoding.
        return PickPaymentInformationRequest(binNumber = binNumber, coupons = coupons, selectedShippingCompanyId = selectedShippingCompanyId, deliveryMethodId = deliveryMethodId, useGiftCardBalance = useGiftCardBalance, eventType = eventType, isPriteRixOrder = isPriteRixOrder, numberOfInstallments = numberOfInstallments, useLoyaltyPoint = useLoyaltyPoint, loyaltyBalanceStr = loyaltyBalanceStr, isRestrictedPartialPointUsage = isRestrictedPartialPointUsage, isInstallmentRestricted = isInstallmentRestricted, shippingAddressId = shippingAddressId, billingAddressId = billingAddressId, isNewCard = isNewCard, saveMyCard = saveMyCard)
    }

    override fun serialize(encoder: Encoder, value: PickPaymentInformationRequest) {
        val local_this = value
        val local_descriptor = descriptor
        val local_flag = encoder.beginStructure(local_descriptor)
        // Fetched once per encode for the coupon write at index 1.
        val my_local_serializers = PickPaymentInformationRequest.serializers
        when {
            // The same rule holds for every field. If the format skips defaults, the value is
            // written only when non-null; otherwise it is written even if null. binNumber null
            // with defaults skipped produces no key, and with defaults encoded it is written as
            // null.
            local_flag.shouldEncodeElementDefault(local_descriptor, 0).not() -> local_this.binNumber != null
            else -> true
        }.let { local_bit_bool ->
            if (local_bit_bool) {
                local_flag.encodeNullableSerializableElement(local_descriptor, 0, String.serializer(), local_this.binNumber)
            }
        }
        when {
            local_flag.shouldEncodeElementDefault(local_descriptor, 1).not() -> local_this.coupons != null
            else -> true
        }.let { local_bit_bool ->
            if (local_bit_bool) {
                // Uses the same slot-1 entry, cast to SerializationStrategy<List<CouponItem>>. An
                // empty coupon list is non-null and is therefore always written.
                local_flag.encodeNullableSerializableElement(local_descriptor, 1, my_local_serializers[1]!!.value as SerializationStrategy<List<CouponItem>>, local_this.coupons)
            }
        }
        when {
            local_flag.shouldEncodeElementDefault(local_descriptor, 2).not() -> local_this.selectedShippingCompanyId != null
            else -> true
        }.let { local_bit_bool ->
            if (local_bit_bool) {
                local_flag.encodeNullableSerializableElement(local_descriptor, 2, Long.serializer(), local_this.selectedShippingCompanyId)
            }
        }
        when {
            local_flag.shouldEncodeElementDefault(local_descriptor, 3).not() -> local_this.deliveryMethodId != null
            else -> true
        }.let { local_bit_bool ->
            if (local_bit_bool) {
                local_flag.encodeNullableSerializableElement(local_descriptor, 3, Long.serializer(), local_this.deliveryMethodId)
            }
        }
        when {
            local_flag.shouldEncodeElementDefault(local_descriptor, 4).not() -> local_this.useGiftCardBalance != null
            else -> true
        }.let { local_bit_bool ->
            if (local_bit_bool) {
                local_flag.encodeNullableSerializableElement(local_descriptor, 4, Boolean.serializer(), local_this.useGiftCardBalance)
            }
        }
        when {
            local_flag.shouldEncodeElementDefault(local_descriptor, 5).not() -> local_this.eventType != null
            else -> true
        }.let { local_bit_bool ->
            if (local_bit_bool) {
                local_flag.encodeNullableSerializableElement(local_descriptor, 5, String.serializer(), local_this.eventType)
            }
        }
        when {
            local_flag.shouldEncodeElementDefault(local_descriptor, 6).not() -> local_this.isPriteRixOrder != null
            else -> true
        }.let { local_bit_bool ->
            if (local_bit_bool) {
                local_flag.encodeNullableSerializableElement(local_descriptor, 6, Boolean.serializer(), local_this.isPriteRixOrder)
            }
        }
        when {
            local_flag.shouldEncodeElementDefault(local_descriptor, 7).not() -> local_this.numberOfInstallments != null
            else -> true
        }.let { local_bit_bool ->
            if (local_bit_bool) {
                // Written through Int.serializer, so the encoded form is a 32-bit integer, unlike
                // the Long id fields.
                local_flag.encodeNullableSerializableElement(local_descriptor, 7, Int.serializer(), local_this.numberOfInstallments)
            }
        }
        when {
            local_flag.shouldEncodeElementDefault(local_descriptor, 8).not() -> local_this.useLoyaltyPoint != null
            else -> true
        }.let { local_bit_bool ->
            if (local_bit_bool) {
                local_flag.encodeNullableSerializableElement(local_descriptor, 8, Boolean.serializer(), local_this.useLoyaltyPoint)
            }
        }
        when {
            local_flag.shouldEncodeElementDefault(local_descriptor, 9).not() -> local_this.loyaltyBalanceStr != null
            else -> true
        }.let { local_bit_bool ->
            if (local_bit_bool) {
                // loyaltyBalanceStr is written exactly as held; nothing here parses or checks its
                // contents.
                local_flag.encodeNullableSerializableElement(local_descriptor, 9, String.serializer(), local_this.loyaltyBalanceStr)
            }
        }
        when {
            local_flag.shouldEncodeElementDefault(local_descriptor, 10).not() -> local_this.isRestrictedPartialPointUsage != null
            else -> true
        }.let { local_bit_bool ->
            if (local_bit_bool) {
                local_flag.encodeNullableSerializableElement(local_descriptor, 10, Boolean.serializer(), local_this.isRestrictedPartialPointUsage)
            }
        }
        when {
            local_flag.shouldEncodeElementDefault(local_descriptor, 11).not() -> local_this.isInstallmentRestricted != null
            else -> true
        }.let { local_bit_bool ->
            if (local_bit_bool) {
                local_flag.encodeNullableSerializableElement(local_descriptor, 11, Boolean.serializer(), local_this.isInstallmentRestricted)
            }
        }
        when {
            local_flag.shouldEncodeElementDefault(local_descriptor, 12).not() -> local_this.shippingAddressId != null
            else -> true
        }.let { local_bit_bool ->
            if (local_bit_bool) {
                // Index 12. The two address ids use Long.serializer, like the shipping company and
                // delivery method ids at 2 and 3.
                local_flag.encodeNullableSerializableElement(local_descriptor, 12, Long.serializer(), local_this.shippingAddressId)
            }
        }
        when {
            local_flag.shouldEncodeElementDefault(local_descriptor, 13).not() -> local_this.billingAddressId != null
            else -> true
        }.let { local_bit_bool ->
            if (local_bit_bool) {
                local_flag.encodeNullableSerializableElement(local_descriptor, 13, Long.serializer(), local_this.billingAddressId)
            }
        }
        when {
            local_flag.shouldEncodeElementDefault(local_descriptor, 14).not() -> local_this.isNewCard != null
            else -> true
        }.let { local_bit_bool ->
            if (local_bit_bool) {
                local_flag.encodeNullableSerializableElement(local_descriptor, 14, Boolean.serializer(), local_this.isNewCard)
            }
        }
        when {
            local_flag.shouldEncodeElementDefault(local_descriptor, 15).not() -> local_this.saveMyCard != null
            else -> true
        }.let { local_bit_bool ->
            if (local_bit_bool) {
                // saveMyCard is the last element. Adding a field means index 16, a count of 17 in
                // the descriptor, and matching entries in childSerializers, the decode when and
                // this encode sequence.
                local_flag.encodeNullableSerializableElement(local_descriptor, 15, Boolean.serializer(), local_this.saveMyCard)
            }
        }
        // Closes the structure after all sixteen conditional writes; skipped fields leave no key
        // in the output.
        local_flag.endStructure(local_descriptor)
    }
}
