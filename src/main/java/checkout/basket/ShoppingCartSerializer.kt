/*
 * Converts ShoppingCart values to and from any kotlinx.serialization format as one structure of 71
 * optional, nullable elements, indexed 0 to 70. The descriptor built in the init block fixes each
 * element's name and index. childSerializers, deserialize, serialize and the ShoppingCart
 * constructor call all follow that same index order. Decoding walks the indices the decoder
 * reports, keeps each value in a local, records its presence in three Int bit masks, and then
 * builds the cart. Encoding writes an element when the format asks for defaults, or, for most
 * elements, when the property is non-null. The file-level suppression lets this code refer to
 * members the compiler would otherwise reject as not visible from here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.basket

import app.checkout.ordersummary.OrderSummaryDto
import app.checkout.ordersummary.OrderSummaryDtoSerializer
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
 * Singleton implementing the library's GeneratedSerializer contract, so one shared instance serves
 * every ShoppingCart encode and decode. Its only state is the descriptor, which is set once when
 * the object is first initialised. A property added to ShoppingCart needs a matching change at the
 * same index in four places: the descriptor element list, childSerializers, the deserialize branch
 * and its constructor argument, and the serialize block.
 */
object ShoppingCartSerializer : GeneratedSerializer<ShoppingCart> {
    /**
     * Declared without an initializer and assigned at the end of the init block. The element order
     * it records is the index order used by every when branch and encode call below. Reordering
     * addElement calls without moving the matching code would pair values with the wrong names.
     */
    override val descriptor: SerialDescriptor

    /**
     * Returns one serializer per element, in descriptor index order, each wrapped with nullable
     * because every element here may be null. The descriptor is built with this object as its
     * owning serializer and can ask it for these serializers to describe each element. So the
     * array must keep 71 entries, and position i must handle the same type that deserialize and
     * serialize use at index i.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Holders read with .value supply the serializers for the collection-typed elements at
        // indices 4, 5, 7, 20, 21, 22, 41, 67 and 70. The other positions name built-in or
        // dedicated serializers directly. The holder entries are loosely typed, so each is cast to
        // KSerializer<Any> before nullable can be applied.
        val childSerializers = ShoppingCart.childSerializers
        // Position in this list is the element index. For example, the fourth entry, Double at
        // index 3, matches grandTotal in deserialize and serialize. The three Int entries, at
        // positions 54, 64 and 65, match masterPassPosNo, allSelectedItemCount and totalQuantity.
        return arrayOf(
            Double.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            Double.serializer().nullable,
            (childSerializers[4].value as KSerializer<Any>).nullable,
            (childSerializers[5].value as KSerializer<Any>).nullable,
            Double.serializer().nullable,
            (childSerializers[7].value as KSerializer<Any>).nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            (childSerializers[20].value as KSerializer<Any>).nullable,
            (childSerializers[21].value as KSerializer<Any>).nullable,
            (childSerializers[22].value as KSerializer<Any>).nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            StringsShoppingSerializer.nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            StockMessageSerializer.INSTANCE.nullable,
            ReservationMessageDtoSerializer.nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            (childSerializers[41].value as KSerializer<Any>).nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Long.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            InvoiceHeaderState.nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            (childSerializers[67].value as KSerializer<Any>).nullable,
            OrderSummaryDtoSerializer.INSTANCE.nullable,
            BasketCouponsSerializer.nullable,
            (childSerializers[70].value as KSerializer<Any>).nullable
        )
    }

    /**
     * Reads a ShoppingCart by asking the decoder for element indices until it reports that the
     * structure is done. Each decoded value goes into a local, and that index's bit is set in one
     * of three masks. Every element is optional, so any subset may arrive in any order, and locals
     * never reached stay null with their bits clear. The collected values and masks are then
     * handed to the ShoppingCart constructor by position.
     */
    override fun deserialize(decoder: Decoder): ShoppingCart {
        // Reads the descriptor property once into a local, so the many element calls below all
        // pass the same reference.
        val descriptor = descriptor
        // beginStructure must come before any element read. Every element read and the final
        // endStructure go through the returned composite decoder, not the outer decoder.
        val input = decoder.beginStructure(descriptor)
        // Same holder array that childSerializers() reads. Only the nine collection elements take
        // their serializers from it, and each .value is read only when that index arrives.
        val childSerializers = ShoppingCart.childSerializers
        // Presence masks: element i sets bit (i mod 32) of mask (i div 32), so bitMask0 covers
        // indices 0 to 31, bitMask1 covers 32 to 63, and bitMask2 covers 64 to 70. For example,
        // index 45 lands in bitMask1 as bit 13, value 8192, and index 70 lands in bitMask2 as bit
        // 6, value 64.
        var bitMask0 = 0
        var bitMask1 = 0
        var bitMask2 = 0
        // Each local starts null, which is also what it holds for an element missing from the
        // input. Only the masks tell a missing element apart from one present with an explicit
        // null.
        var netAmount: Double? = null
        var netAmountStr: String? = null
        var shoppingCartId: Long? = null
        var grandTotal: Double? = null
        // Collection locals keep their declared element types. The decode call returns Any?, and
        // each branch casts the result to the local's type, so the holder serializer at the same
        // index has to produce a matching collection.
        var suggestionMessages: List<String>? = null
        var shoppingCartItemList: List<ShoppingCartItem>? = null
        var shippingPrice: Double? = null
        var discountMessages: List<CalculationField>? = null
        var totalStr: String? = null
        var shippingPriceStr: String? = null
        var cashOnDeliveryPrice: Double? = null
        var cashOnDeliveryPriceStr: String? = null
        var subTotalStr: String? = null
        var grandTotalStr: String? = null
        var usableWalletBalanceStr: String? = null
        var usableWalletBalance: Double? = null
        var totalDiscountStr: String? = null
        var subTotal: Double? = null
        var totalDiscount: Double? = null
        var total: Double? = null
        var warningMessages: List<WarningMessage>? = null
        var campaignMessagesWithHtml: ArrayList<String>? = null
        var cargoProgressMessages: ArrayList<String>? = null
        var cargoProgressVisible: Boolean? = null
        var isCouponApplied: Boolean? = null
        var minimumOrderAmount: Double? = null
        var currencySymbol: String? = null
        var strings: ShoppingCartInfoWrapper? = null
        var doesHaveStockMessage: Boolean? = null
        var doesHaveReservationMessage: Boolean? = null
        // The local for index 30 is called stockMessageList, while the descriptor names that
        // element stockMessage and serialize reads value.stockMessage. Only its position in the
        // constructor call links it to the property.
        var stockMessageList: StockMessage? = null
        var reservationMessage: ReservationMessage? = null
        var masterPassDiscount: Double? = null
        var masterPassDiscountStr: String? = null
        var masterPassDiscountDescriptionStr: String? = null
        var easyToReturnMessage: String? = null
        var genericStockNotificationMessage: String? = null
        var usableRefundMoneyBalance: Double? = null
        var usableRefundMoneyBalanceStr: String? = null
        var availableRefundMoneyWalletBalance: Double? = null
        var availableRefundMoneyWalletBalanceStr: String? = null
        var walletInfoMessages: List<String>? = null
        var installmentWarning: String? = null
        var usableGiftCardBalanceStr: String? = null
        var usableGiftCardBalance: Double? = null
        var unavailableGiftCardMessage: String? = null
        var availableGiftCard: Boolean? = null
        var availableGiftCardBalance: Double? = null
        var availableGiftCardBalanceStr: String? = null
        var availableGiftCardMessage: String? = null
        var giftCardClickable: Boolean? = null
        var giftCardUsageMessage: String? = null
        var giftBoxFee: Double? = null
        var giftBoxFeeStr: String? = null
        var masterPassPosNo: Int? = null

        // Holds element 55, which the descriptor names id and serialize reads from value.id. This
        // local reaches the constructor only by position.
        var shoppingCartIdentifier: Long? = null
        var discountsIncludingShipping: Double? = null
        var discountsIncludingShippingStr: String? = null
        var infoMessage: String? = null
        var sellerName: String? = null
        var isMpStores: Boolean? = null
        var loyaltyBalanceStr: String? = null
        var promotionGiftProductModel: PromotionGiftDto? = null
        var allSelectedItem: Boolean? = null

        var allSelectedItemCount: Int? = null
        var totalQuantity: Int? = null
        var slideDownWarningMessage: String? = null
        var briroDexMessages: List<String?>? = null
        // Elements 68 and 69 are named orderSummary and customerBasketCoupons in the descriptor.
        // These two locals carry them to the constructor by position only.
        var orderSummaryDto: OrderSummaryDto? = null
        var basketCoupons: BasketCoupons? = null
        var suggestionListOnTheBasket: List<SuggestionListOnTheBasket>? = null

        // Loop flag, set only when the decoder reports the end of the structure. An index outside
        // 0..70 ends the loop with an exception instead.
        var readAllFields = false
        // Each pass handles exactly one element, and the decoder chooses the order. For input that
        // lists grandTotal before netAmount, index 3 is handled before index 0, and the result is
        // the same.
        while (!readAllFields) {
            // decodeElementIndex returns the descriptor index of the next element present, or -1
            // when none remain. The when maps each index to exactly one local and one mask bit.
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    // Every branch follows the same pattern: set the bit, then decode. Index 0 ORs
                    // 1 into bitMask0, and index 5 ORs 32, because 1 shl 5 is 32.
                    bitMask0 = bitMask0 or 1
                    // The current local is passed as the previous value. If the same element
                    // arrives twice, the second read overwrites the local, and the OR leaves the
                    // already-set bit unchanged. A null in the input is stored as null, with the
                    // bit still set.
                    netAmount = input.decodeNullableSerializableElement(descriptor, 0, Double.serializer(), netAmount) as Double?
                }
                1 -> {
                    bitMask0 = bitMask0 or 2
                    netAmountStr = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), netAmountStr) as String?
                }
                2 -> {
                    bitMask0 = bitMask0 or 4
                    shoppingCartId = input.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), shoppingCartId) as Long?
                }
                3 -> {
                    bitMask0 = bitMask0 or 8
                    grandTotal = input.decodeNullableSerializableElement(descriptor, 3, Double.serializer(), grandTotal) as Double?
                }
                4 -> {
                    bitMask0 = bitMask0 or 16
                    // Collection element: the serializer comes from the holder array at the same
                    // index, cast to KSerializer<*> to fit the call. The Any? result is cast back
                    // to List<String>?.
                    suggestionMessages = input.decodeNullableSerializableElement(descriptor, 4, childSerializers[4].value as KSerializer<*>, suggestionMessages) as List<String>?
                }
                5 -> {
                    bitMask0 = bitMask0 or 32
                    shoppingCartItemList = input.decodeNullableSerializableElement(descriptor, 5, childSerializers[5].value as KSerializer<*>, shoppingCartItemList) as List<ShoppingCartItem>?
                }
                6 -> {
                    bitMask0 = bitMask0 or 64
                    shippingPrice = input.decodeNullableSerializableElement(descriptor, 6, Double.serializer(), shippingPrice) as Double?
                }
                7 -> {
                    bitMask0 = bitMask0 or 128
                    discountMessages = input.decodeNullableSerializableElement(descriptor, 7, childSerializers[7].value as KSerializer<*>, discountMessages) as List<CalculationField>?
                }
                8 -> {
                    bitMask0 = bitMask0 or 256
                    totalStr = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), totalStr) as String?
                }
                9 -> {
                    bitMask0 = bitMask0 or 512
                    shippingPriceStr = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), shippingPriceStr) as String?
                }
                10 -> {
                    bitMask0 = bitMask0 or 1024
                    cashOnDeliveryPrice = input.decodeNullableSerializableElement(descriptor, 10, Double.serializer(), cashOnDeliveryPrice) as Double?
                }
                11 -> {
                    bitMask0 = bitMask0 or 2048
                    cashOnDeliveryPriceStr = input.decodeNullableSerializableElement(descriptor, 11, String.serializer(), cashOnDeliveryPriceStr) as String?
                }
                12 -> {
                    bitMask0 = bitMask0 or 4096
                    subTotalStr = input.decodeNullableSerializableElement(descriptor, 12, String.serializer(), subTotalStr) as String?
                }
                13 -> {
                    bitMask0 = bitMask0 or 8192
                    grandTotalStr = input.decodeNullableSerializableElement(descriptor, 13, String.serializer(), grandTotalStr) as String?
                }
                14 -> {
                    bitMask0 = bitMask0 or 16384
                    usableWalletBalanceStr = input.decodeNullableSerializableElement(descriptor, 14, String.serializer(), usableWalletBalanceStr) as String?
                }
                15 -> {
                    bitMask0 = bitMask0 or 32768
                    usableWalletBalance = input.decodeNullableSerializableElement(descriptor, 15, Double.serializer(), usableWalletBalance) as Double?
                }
                16 -> {
                    bitMask0 = bitMask0 or 65536
                    totalDiscountStr = input.decodeNullableSerializableElement(descriptor, 16, String.serializer(), totalDiscountStr) as String?
                }
                17 -> {
                    bitMask0 = bitMask0 or 131072
                    subTotal = input.decodeNullableSerializableElement(descriptor, 17, Double.serializer(), subTotal) as Double?
                }
                18 -> {
                    bitMask0 = bitMask0 or 262144
                    totalDiscount = input.decodeNullableSerializableElement(descriptor, 18, Double.serializer(), totalDiscount) as Double?
                }
                19 -> {
                    bitMask0 = bitMask0 or 524288
                    total = input.decodeNullableSerializableElement(descriptor, 19, Double.serializer(), total) as Double?
                }
                20 -> {
                    // Index 20 is bit 20 of bitMask0, which is 1 shl 20 = 1048576. Its serializer
                    // again comes from the holder array.
                    bitMask0 = bitMask0 or 1048576
                    warningMessages = input.decodeNullableSerializableElement(descriptor, 20, childSerializers[20].value as KSerializer<*>, warningMessages) as List<WarningMessage>?
                }
                21 -> {
                    bitMask0 = bitMask0 or 2097152
                    // Indices 21 and 22 decode into ArrayList locals, and a cast to ArrayList is
                    // checked at runtime. So the holder serializers at those indices must produce
                    // ArrayList instances, or this line throws ClassCastException.
                    campaignMessagesWithHtml = input.decodeNullableSerializableElement(descriptor, 21, childSerializers[21].value as KSerializer<*>, campaignMessagesWithHtml) as ArrayList<String>?
                }
                22 -> {
                    bitMask0 = bitMask0 or 4194304
                    cargoProgressMessages = input.decodeNullableSerializableElement(descriptor, 22, childSerializers[22].value as KSerializer<*>, cargoProgressMessages) as ArrayList<String>?
                }
                23 -> {
                    bitMask0 = bitMask0 or 8388608
                    cargoProgressVisible = input.decodeNullableSerializableElement(descriptor, 23, Boolean.serializer(), cargoProgressVisible) as Boolean?
                }
                24 -> {
                    bitMask0 = bitMask0 or 16777216
                    isCouponApplied = input.decodeNullableSerializableElement(descriptor, 24, Boolean.serializer(), isCouponApplied) as Boolean?
                }
                25 -> {
                    bitMask0 = bitMask0 or 33554432
                    minimumOrderAmount = input.decodeNullableSerializableElement(descriptor, 25, Double.serializer(), minimumOrderAmount) as Double?
                }
                26 -> {
                    bitMask0 = bitMask0 or 67108864
                    currencySymbol = input.decodeNullableSerializableElement(descriptor, 26, String.serializer(), currencySymbol) as String?
                }
                27 -> {
                    bitMask0 = bitMask0 or 134217728
                    // Index 27 uses the StringsShoppingSerializer object for a
                    // ShoppingCartInfoWrapper. The same object sits at position 27 of
                    // childSerializers and in serialize, and all three must agree.
                    strings = input.decodeNullableSerializableElement(descriptor, 27, StringsShoppingSerializer, strings) as ShoppingCartInfoWrapper?
                }
                28 -> {
                    bitMask0 = bitMask0 or 268435456
                    doesHaveStockMessage = input.decodeNullableSerializableElement(descriptor, 28, Boolean.serializer(), doesHaveStockMessage) as Boolean?
                }
                29 -> {
                    // Index 29 sets 1 shl 29 = 536870912 in bitMask0, the second-highest bit
                    // before the sign bit.
                    bitMask0 = bitMask0 or 536870912
                    doesHaveReservationMessage = input.decodeNullableSerializableElement(descriptor, 29, Boolean.serializer(), doesHaveReservationMessage) as Boolean?
                }
                30 -> {
                    bitMask0 = bitMask0 or 1073741824
                    // Index 30 decodes with StockMessageSerializer.INSTANCE, the same instance
                    // listed at position 30 of childSerializers and used in serialize.
                    stockMessageList = input.decodeNullableSerializableElement(descriptor, 30, StockMessageSerializer.INSTANCE, stockMessageList) as StockMessage?
                }
                31 -> {
                    // Index 31 is the top bit of bitMask0. 1 shl 31 overflows Int to
                    // Int.MIN_VALUE, so the mask turns negative once this element is present; it
                    // is still an ordinary bit set.
                    bitMask0 = bitMask0 or Int.MIN_VALUE
                    reservationMessage = input.decodeNullableSerializableElement(descriptor, 31, ReservationMessageDtoSerializer, reservationMessage) as ReservationMessage?
                }
                32 -> {
                    // From index 32 the bits restart at 1 in bitMask1, so index 32 maps to bit 0
                    // and index 63 to bit 31.
                    bitMask1 = bitMask1 or 1
                    masterPassDiscount = input.decodeNullableSerializableElement(descriptor, 32, Double.serializer(), masterPassDiscount) as Double?
                }
                33 -> {
                    bitMask1 = bitMask1 or 2
                    masterPassDiscountStr = input.decodeNullableSerializableElement(descriptor, 33, String.serializer(), masterPassDiscountStr) as String?
                }
                34 -> {
                    bitMask1 = bitMask1 or 4
                    masterPassDiscountDescriptionStr = input.decodeNullableSerializableElement(descriptor, 34, String.serializer(), masterPassDiscountDescriptionStr) as String?
                }
                35 -> {
                    bitMask1 = bitMask1 or 8
                    easyToReturnMessage = input.decodeNullableSerializableElement(descriptor, 35, String.serializer(), easyToReturnMessage) as String?
                }
                36 -> {
                    bitMask1 = bitMask1 or 16
                    genericStockNotificationMessage = input.decodeNullableSerializableElement(descriptor, 36, String.serializer(), genericStockNotificationMessage) as String?
                }
                37 -> {
                    bitMask1 = bitMask1 or 32
                    usableRefundMoneyBalance = input.decodeNullableSerializableElement(descriptor, 37, Double.serializer(), usableRefundMoneyBalance) as Double?
                }
                38 -> {
                    bitMask1 = bitMask1 or 64
                    usableRefundMoneyBalanceStr = input.decodeNullableSerializableElement(descriptor, 38, String.serializer(), usableRefundMoneyBalanceStr) as String?
                }
                39 -> {
                    bitMask1 = bitMask1 or 128
                    availableRefundMoneyWalletBalance = input.decodeNullableSerializableElement(descriptor, 39, Double.serializer(), availableRefundMoneyWalletBalance) as Double?
                }
                40 -> {
                    bitMask1 = bitMask1 or 256
                    availableRefundMoneyWalletBalanceStr = input.decodeNullableSerializableElement(descriptor, 40, String.serializer(), availableRefundMoneyWalletBalanceStr) as String?
                }
                41 -> {
                    // Index 41 is bitMask1 bit 9, value 512, and it reads its list serializer from
                    // the holder array at position 41.
                    bitMask1 = bitMask1 or 512
                    walletInfoMessages = input.decodeNullableSerializableElement(descriptor, 41, childSerializers[41].value as KSerializer<*>, walletInfoMessages) as List<String>?
                }
                42 -> {
                    bitMask1 = bitMask1 or 1024
                    installmentWarning = input.decodeNullableSerializableElement(descriptor, 42, String.serializer(), installmentWarning) as String?
                }
                43 -> {
                    bitMask1 = bitMask1 or 2048
                    usableGiftCardBalanceStr = input.decodeNullableSerializableElement(descriptor, 43, String.serializer(), usableGiftCardBalanceStr) as String?
                }
                44 -> {
                    bitMask1 = bitMask1 or 4096
                    usableGiftCardBalance = input.decodeNullableSerializableElement(descriptor, 44, Double.serializer(), usableGiftCardBalance) as Double?
                }
                45 -> {
                    bitMask1 = bitMask1 or 8192
                    unavailableGiftCardMessage = input.decodeNullableSerializableElement(descriptor, 45, String.serializer(), unavailableGiftCardMessage) as String?
                }
                46 -> {
                    bitMask1 = bitMask1 or 16384
                    availableGiftCard = input.decodeNullableSerializableElement(descriptor, 46, Boolean.serializer(), availableGiftCard) as Boolean?
                }
                47 -> {
                    bitMask1 = bitMask1 or 32768
                    availableGiftCardBalance = input.decodeNullableSerializableElement(descriptor, 47, Double.serializer(), availableGiftCardBalance) as Double?
                }
                48 -> {
                    bitMask1 = bitMask1 or 65536
                    availableGiftCardBalanceStr = input.decodeNullableSerializableElement(descriptor, 48, String.serializer(), availableGiftCardBalanceStr) as String?
                }
                49 -> {
                    bitMask1 = bitMask1 or 131072
                    availableGiftCardMessage = input.decodeNullableSerializableElement(descriptor, 49, String.serializer(), availableGiftCardMessage) as String?
                }
                50 -> {
                    bitMask1 = bitMask1 or 262144
                    giftCardClickable = input.decodeNullableSerializableElement(descriptor, 50, Boolean.serializer(), giftCardClickable) as Boolean?
                }
                51 -> {
                    bitMask1 = bitMask1 or 524288
                    giftCardUsageMessage = input.decodeNullableSerializableElement(descriptor, 51, String.serializer(), giftCardUsageMessage) as String?
                }
                52 -> {
                    bitMask1 = bitMask1 or 1048576
                    giftBoxFee = input.decodeNullableSerializableElement(descriptor, 52, Double.serializer(), giftBoxFee) as Double?
                }
                53 -> {
                    bitMask1 = bitMask1 or 2097152
                    giftBoxFeeStr = input.decodeNullableSerializableElement(descriptor, 53, String.serializer(), giftBoxFeeStr) as String?
                }

                54 -> {
                    bitMask1 = bitMask1 or 4194304
                    // Index 54 is decoded as Int while the neighbouring amounts use Double. The
                    // Int entry at position 54 of childSerializers and the Int.serializer() call
                    // in serialize must stay in step with this.
                    masterPassPosNo = input.decodeNullableSerializableElement(descriptor, 54, Int.serializer(), masterPassPosNo) as Int?
                }

                55 -> {
                    bitMask1 = bitMask1 or 8388608
                    shoppingCartIdentifier = input.decodeNullableSerializableElement(descriptor, 55, Long.serializer(), shoppingCartIdentifier) as Long?
                }
                56 -> {
                    bitMask1 = bitMask1 or 16777216
                    discountsIncludingShipping = input.decodeNullableSerializableElement(descriptor, 56, Double.serializer(), discountsIncludingShipping) as Double?
                }
                57 -> {
                    bitMask1 = bitMask1 or 33554432
                    discountsIncludingShippingStr = input.decodeNullableSerializableElement(descriptor, 57, String.serializer(), discountsIncludingShippingStr) as String?
                }
                58 -> {
                    bitMask1 = bitMask1 or 67108864
                    infoMessage = input.decodeNullableSerializableElement(descriptor, 58, String.serializer(), infoMessage) as String?
                }
                59 -> {
                    bitMask1 = bitMask1 or 134217728
                    sellerName = input.decodeNullableSerializableElement(descriptor, 59, String.serializer(), sellerName) as String?
                }
                60 -> {
                    bitMask1 = bitMask1 or 268435456
                    isMpStores = input.decodeNullableSerializableElement(descriptor, 60, Boolean.serializer(), isMpStores) as Boolean?
                }
                61 -> {
                    bitMask1 = bitMask1 or 536870912
                    loyaltyBalanceStr = input.decodeNullableSerializableElement(descriptor, 61, String.serializer(), loyaltyBalanceStr) as String?
                }
                62 -> {
                    bitMask1 = bitMask1 or 1073741824
                    promotionGiftProductModel = input.decodeNullableSerializableElement(descriptor, 62, InvoiceHeaderState, promotionGiftProductModel) as PromotionGiftDto?
                }
                63 -> {
                    // Index 63 fills the top bit of bitMask1, again Int.MIN_VALUE, so bitMask1 is
                    // negative whenever allSelectedItem is present.
                    bitMask1 = bitMask1 or Int.MIN_VALUE
                    allSelectedItem = input.decodeNullableSerializableElement(descriptor, 63, Boolean.serializer(), allSelectedItem) as Boolean?
                }
                64 -> {
                    // bitMask2 starts at index 64, so allSelectedItemCount sets bit 0. With 71
                    // elements, only its low seven bits, values 1 through 64, are ever set.
                    bitMask2 = bitMask2 or 1
                    allSelectedItemCount = input.decodeNullableSerializableElement(descriptor, 64, Int.serializer(), allSelectedItemCount) as Int?
                }

                65 -> {
                    bitMask2 = bitMask2 or 2
                    totalQuantity = input.decodeNullableSerializableElement(descriptor, 65, Int.serializer(), totalQuantity) as Int?
                }
                66 -> {
                    bitMask2 = bitMask2 or 4
                    slideDownWarningMessage = input.decodeNullableSerializableElement(descriptor, 66, String.serializer(), slideDownWarningMessage) as String?
                }
                67 -> {
                    bitMask2 = bitMask2 or 8
                    // The local's type List<String?> allows null items, unlike the List<String>
                    // locals at 4 and 41. The holder serializer at 67 supplies whatever the list
                    // contains.
                    briroDexMessages = input.decodeNullableSerializableElement(descriptor, 67, childSerializers[67].value as KSerializer<*>, briroDexMessages) as List<String?>?
                }
                68 -> {
                    bitMask2 = bitMask2 or 16
                    // Index 68 uses OrderSummaryDtoSerializer.INSTANCE, imported from the
                    // ordersummary package together with OrderSummaryDto.
                    orderSummaryDto = input.decodeNullableSerializableElement(descriptor, 68, OrderSummaryDtoSerializer.INSTANCE, orderSummaryDto) as OrderSummaryDto?
                }
                69 -> {
                    bitMask2 = bitMask2 or 32
                    basketCoupons = input.decodeNullableSerializableElement(descriptor, 69, BasketCouponsSerializer, basketCoupons) as BasketCoupons?
                }
                70 -> {
                    bitMask2 = bitMask2 or 64
                    // Index 70 is the last element, and its local is the final constructor
                    // argument. After this branch, -1 ends the loop, and any other index throws
                    // UnknownFieldException carrying that index.
                    suggestionListOnTheBasket = input.decodeNullableSerializableElement(descriptor, 70, childSerializers[70].value as KSerializer<*>, suggestionListOnTheBasket) as List<SuggestionListOnTheBasket>?
                }

                -1 -> readAllFields = true
                else -> throw UnknownFieldException(index)
            }
        }
        // Runs only after the loop has seen -1 and before the cart is built. An exception while
        // closing the structure therefore means no ShoppingCart is returned.
        input.endStructure(descriptor)
        // Arguments go by position: the three masks first, then the 71 values in index order. For
        // JSON input holding only "total": 5.0, index 19 sets bit 19 of bitMask0. The constructor
        // then receives 524288, 0 and 0, total 5.0, and null for every other value.
        return ShoppingCart(
            bitMask0,
            bitMask1,
            bitMask2,
            netAmount,
            netAmountStr,
            shoppingCartId,
            grandTotal,
            suggestionMessages,
            shoppingCartItemList,
            shippingPrice,
            discountMessages,
            totalStr,
            shippingPriceStr,
            cashOnDeliveryPrice,
            cashOnDeliveryPriceStr,
            subTotalStr,
            grandTotalStr,
            usableWalletBalanceStr,
            usableWalletBalance,
            totalDiscountStr,
            subTotal,
            totalDiscount,
            total,
            warningMessages,
            campaignMessagesWithHtml,
            cargoProgressMessages,
            cargoProgressVisible,
            isCouponApplied,
            minimumOrderAmount,
            currencySymbol,
            strings,
            doesHaveStockMessage,
            doesHaveReservationMessage,
            stockMessageList,
            reservationMessage,
            masterPassDiscount,
            masterPassDiscountStr,
            masterPassDiscountDescriptionStr,
            easyToReturnMessage,
            genericStockNotificationMessage,
            usableRefundMoneyBalance,
            usableRefundMoneyBalanceStr,
            availableRefundMoneyWalletBalance,
            availableRefundMoneyWalletBalanceStr,
            walletInfoMessages,
            installmentWarning,
            usableGiftCardBalanceStr,
            usableGiftCardBalance,
            unavailableGiftCardMessage,
            availableGiftCard,
            availableGiftCardBalance,
            availableGiftCardBalanceStr,
            availableGiftCardMessage,
            giftCardClickable,
            giftCardUsageMessage, giftBoxFee,
            giftBoxFeeStr, masterPassPosNo,
            shoppingCartIdentifier, discountsIncludingShipping,
            discountsIncludingShippingStr, infoMessage, sellerName, isMpStores, loyaltyBalanceStr,
            promotionGiftProductModel, allSelectedItem, allSelectedItemCount, totalQuantity,
            slideDownWarningMessage, briroDexMessages, orderSummaryDto, basketCoupons, suggestionListOnTheBasket
        )
    }

    /**
     * Writes a ShoppingCart as one structure, visiting indices 0 to 70 in ascending order. For
     * each element it asks the encoder whether defaults should be written. When they should, the
     * element is always written, even as null. When they should not, most elements are written
     * only if the property is non-null.
     */
    override fun serialize(encoder: Encoder, value: ShoppingCart) {
        val descriptor = descriptor
        // Every element write goes to the composite encoder returned here, and the endStructure
        // call at the end pairs with this beginStructure.
        val output = encoder.beginStructure(descriptor)
        // Read only for the nine collection elements, whose serializers are cast to
        // SerializationStrategy<Any> before use.
        val childSerializers = ShoppingCart.childSerializers
        // With a format that skips defaults, netAmount = null writes nothing for index 0, while
        // netAmount = 12.5 writes it. With defaults enabled, the null is written too. Elements
        // reach the encoder in index order.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.netAmount != null) {
            output.encodeNullableSerializableElement(descriptor, 0, Double.serializer(), value.netAmount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.netAmountStr != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.netAmountStr)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.shoppingCartId != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Long.serializer(), value.shoppingCartId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.grandTotal != null) {
            output.encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.grandTotal)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.suggestionMessages != null) {
            // The cast drops the element type, so the holder serializer can accept
            // value.suggestionMessages whatever its declared List type.
            output.encodeNullableSerializableElement(descriptor, 4, childSerializers[4].value as SerializationStrategy<Any>, value.suggestionMessages)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.shoppingCartItemList != null) {
            output.encodeNullableSerializableElement(descriptor, 5, childSerializers[5].value as SerializationStrategy<Any>, value.shoppingCartItemList)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.shippingPrice != null) {
            output.encodeNullableSerializableElement(descriptor, 6, Double.serializer(), value.shippingPrice)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.discountMessages != null) {
            output.encodeNullableSerializableElement(descriptor, 7, childSerializers[7].value as SerializationStrategy<Any>, value.discountMessages)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.totalStr != null) {
            output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.totalStr)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.shippingPriceStr != null) {
            output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.shippingPriceStr)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.cashOnDeliveryPrice != null) {
            output.encodeNullableSerializableElement(descriptor, 10, Double.serializer(), value.cashOnDeliveryPrice)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.cashOnDeliveryPriceStr != null) {
            output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.cashOnDeliveryPriceStr)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.subTotalStr != null) {
            output.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.subTotalStr)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.grandTotalStr != null) {
            output.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.grandTotalStr)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.usableWalletBalanceStr != null) {
            output.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.usableWalletBalanceStr)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.usableWalletBalance != null) {
            output.encodeNullableSerializableElement(descriptor, 15, Double.serializer(), value.usableWalletBalance)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.totalDiscountStr != null) {
            output.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.totalDiscountStr)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.subTotal != null) {
            output.encodeNullableSerializableElement(descriptor, 17, Double.serializer(), value.subTotal)
        }
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.totalDiscount != null) {
            output.encodeNullableSerializableElement(descriptor, 18, Double.serializer(), value.totalDiscount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || value.total != null) {
            output.encodeNullableSerializableElement(descriptor, 19, Double.serializer(), value.total)
        }
        // Collection elements use the same null check as scalars. An empty list is non-null, so it
        // is written even when defaults are skipped.
        if (output.shouldEncodeElementDefault(descriptor, 20) || value.warningMessages != null) {
            output.encodeNullableSerializableElement(descriptor, 20, childSerializers[20].value as SerializationStrategy<Any>, value.warningMessages)
        }
        if (output.shouldEncodeElementDefault(descriptor, 21) || value.campaignMessagesWithHtml != null) {
            output.encodeNullableSerializableElement(descriptor, 21, childSerializers[21].value as SerializationStrategy<Any>, value.campaignMessagesWithHtml)
        }
        if (output.shouldEncodeElementDefault(descriptor, 22) || value.cargoProgressMessages != null) {
            output.encodeNullableSerializableElement(descriptor, 22, childSerializers[22].value as SerializationStrategy<Any>, value.cargoProgressMessages)
        }
        // A false Boolean is non-null, so cargoProgressVisible = false is written even when
        // defaults are skipped; only null is left out.
        if (output.shouldEncodeElementDefault(descriptor, 23) || value.cargoProgressVisible != null) {
            output.encodeNullableSerializableElement(descriptor, 23, Boolean.serializer(), value.cargoProgressVisible)
        }
        if (output.shouldEncodeElementDefault(descriptor, 24) || value.isCouponApplied != null) {
            output.encodeNullableSerializableElement(descriptor, 24, Boolean.serializer(), value.isCouponApplied)
        }
        if (output.shouldEncodeElementDefault(descriptor, 25) || value.minimumOrderAmount != null) {
            output.encodeNullableSerializableElement(descriptor, 25, Double.serializer(), value.minimumOrderAmount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 26) || value.currencySymbol != "") {
            output.encodeNullableSerializableElement(descriptor, 26, String.serializer(), value.currencySymbol)
        }
        if (output.shouldEncodeElementDefault(descriptor, 27) || value.strings != null) {
            output.encodeNullableSerializableElement(descriptor, 27, StringsShoppingSerializer, value.strings)
        }
        if (output.shouldEncodeElementDefault(descriptor, 28) || value.doesHaveStockMessage != null) {
            output.encodeNullableSerializableElement(descriptor, 28, Boolean.serializer(), value.doesHaveStockMessage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 29) || value.doesHaveReservationMessage != null) {
            output.encodeNullableSerializableElement(descriptor, 29, Boolean.serializer(), value.doesHaveReservationMessage)
        }
        // Reads value.stockMessage, the property behind the element the descriptor names
        // stockMessage. deserialize fills the same slot through its local stockMessageList.
        if (output.shouldEncodeElementDefault(descriptor, 30) || value.stockMessage != null) {
            output.encodeNullableSerializableElement(descriptor, 30, StockMessageSerializer.INSTANCE, value.stockMessage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 31) || value.reservationMessage != null) {
            output.encodeNullableSerializableElement(descriptor, 31, ReservationMessageDtoSerializer, value.reservationMessage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 32) || value.masterPassDiscount != null) {
            output.encodeNullableSerializableElement(descriptor, 32, Double.serializer(), value.masterPassDiscount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 33) || value.masterPassDiscountStr != null) {
            output.encodeNullableSerializableElement(descriptor, 33, String.serializer(), value.masterPassDiscountStr)
        }
        if (output.shouldEncodeElementDefault(descriptor, 34) || value.masterPassDiscountDescriptionStr != null) {
            output.encodeNullableSerializableElement(descriptor, 34, String.serializer(), value.masterPassDiscountDescriptionStr)
        }
        if (output.shouldEncodeElementDefault(descriptor, 35) || value.easyToReturnMessage != null) {
            output.encodeNullableSerializableElement(descriptor, 35, String.serializer(), value.easyToReturnMessage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 36) || value.genericStockNotificationMessage != null) {
            output.encodeNullableSerializableElement(descriptor, 36, String.serializer(), value.genericStockNotificationMessage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 37) || value.usableRefundMoneyBalance != null) {
            output.encodeNullableSerializableElement(descriptor, 37, Double.serializer(), value.usableRefundMoneyBalance)
        }
        if (output.shouldEncodeElementDefault(descriptor, 38) || value.usableRefundMoneyBalanceStr != null) {
            output.encodeNullableSerializableElement(descriptor, 38, String.serializer(), value.usableRefundMoneyBalanceStr)
        }
        if (output.shouldEncodeElementDefault(descriptor, 39) || value.availableRefundMoneyWalletBalance != null) {
            output.encodeNullableSerializableElement(descriptor, 39, Double.serializer(), value.availableRefundMoneyWalletBalance)
        }
        if (output.shouldEncodeElementDefault(descriptor, 40) || value.availableRefundMoneyWalletBalanceStr != null) {
            output.encodeNullableSerializableElement(descriptor, 40, String.serializer(), value.availableRefundMoneyWalletBalanceStr)
        }
        if (output.shouldEncodeElementDefault(descriptor, 41) || value.walletInfoMessages != null) {
            output.encodeNullableSerializableElement(descriptor, 41, childSerializers[41].value as SerializationStrategy<Any>, value.walletInfoMessages)
        }
        if (output.shouldEncodeElementDefault(descriptor, 42) || value.installmentWarning != null) {
            output.encodeNullableSerializableElement(descriptor, 42, String.serializer(), value.installmentWarning)
        }
        if (output.shouldEncodeElementDefault(descriptor, 43) || value.usableGiftCardBalanceStr != null) {
            output.encodeNullableSerializableElement(descriptor, 43, String.serializer(), value.usableGiftCardBalanceStr)
        }
        if (output.shouldEncodeElementDefault(descriptor, 44) || value.usableGiftCardBalance != null) {
            output.encodeNullableSerializableElement(descriptor, 44, Double.serializer(), value.usableGiftCardBalance)
        }
        if (output.shouldEncodeElementDefault(descriptor, 45) || value.unavailableGiftCardMessage != null) {
            output.encodeNullableSerializableElement(descriptor, 45, String.serializer(), value.unavailableGiftCardMessage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 46) || value.availableGiftCard != null) {
            output.encodeNullableSerializableElement(descriptor, 46, Boolean.serializer(), value.availableGiftCard)
        }
        if (output.shouldEncodeElementDefault(descriptor, 47) || value.availableGiftCardBalance != null) {
            output.encodeNullableSerializableElement(descriptor, 47, Double.serializer(), value.availableGiftCardBalance)
        }
        if (output.shouldEncodeElementDefault(descriptor, 48) || value.availableGiftCardBalanceStr != null) {
            output.encodeNullableSerializableElement(descriptor, 48, String.serializer(), value.availableGiftCardBalanceStr)
        }
        if (output.shouldEncodeElementDefault(descriptor, 49) || value.availableGiftCardMessage != null) {
            output.encodeNullableSerializableElement(descriptor, 49, String.serializer(), value.availableGiftCardMessage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 50) || value.giftCardClickable != null) {
            output.encodeNullableSerializableElement(descriptor, 50, Boolean.serializer(), value.giftCardClickable)
        }
        if (output.shouldEncodeElementDefault(descriptor, 51) || value.giftCardUsageMessage != null) {
            output.encodeNullableSerializableElement(descriptor, 51, String.serializer(), value.giftCardUsageMessage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 52) || value.giftBoxFee != null) {
            output.encodeNullableSerializableElement(descriptor, 52, Double.serializer(), value.giftBoxFee)
        }
        if (output.shouldEncodeElementDefault(descriptor, 53) || value.giftBoxFeeStr != null) {
            output.encodeNullableSerializableElement(descriptor, 53, String.serializer(), value.giftBoxFeeStr)
        }
        if (output.shouldEncodeElementDefault(descriptor, 54) || value.masterPassPosNo != null) {
            output.encodeNullableSerializableElement(descriptor, 54, Int.serializer(), value.masterPassPosNo)
        }
        // Element 55 is the property id here. deserialize receives the same element into its local
        // shoppingCartIdentifier.
        if (output.shouldEncodeElementDefault(descriptor, 55) || value.id != null) {
            output.encodeNullableSerializableElement(descriptor, 55, Long.serializer(), value.id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 56) || value.discountsIncludingShipping != null) {
            output.encodeNullableSerializableElement(descriptor, 56, Double.serializer(), value.discountsIncludingShipping)
        }
        if (output.shouldEncodeElementDefault(descriptor, 57) || value.discountsIncludingShippingStr != null) {
            output.encodeNullableSerializableElement(descriptor, 57, String.serializer(), value.discountsIncludingShippingStr)
        }
        if (output.shouldEncodeElementDefault(descriptor, 58) || value.infoMessage != null) {
            output.encodeNullableSerializableElement(descriptor, 58, String.serializer(), value.infoMessage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 59) || value.sellerName != null) {
            output.encodeNullableSerializableElement(descriptor, 59, String.serializer(), value.sellerName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 60) || value.isMpStores != null) {
            output.encodeNullableSerializableElement(descriptor, 60, Boolean.serializer(), value.isMpStores)
        }
        if (output.shouldEncodeElementDefault(descriptor, 61) || value.loyaltyBalanceStr != null) {
            output.encodeNullableSerializableElement(descriptor, 61, String.serializer(), value.loyaltyBalanceStr)
        }
        if (output.shouldEncodeElementDefault(descriptor, 62) || value.promotionGiftProductModel != null) {
            output.encodeNullableSerializableElement(descriptor, 62, InvoiceHeaderState, value.promotionGiftProductModel)
        }
        if (output.shouldEncodeElementDefault(descriptor, 63) || value.allSelectedItem != null) {
            output.encodeNullableSerializableElement(descriptor, 63, Boolean.serializer(), value.allSelectedItem)
        }

        // Elements from 64 on use the same check as the rest. The split into three masks exists
        // only on the decoding side.
        if (output.shouldEncodeElementDefault(descriptor, 64) || value.allSelectedItemCount != null) {
            output.encodeNullableSerializableElement(descriptor, 64, Int.serializer(), value.allSelectedItemCount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 65) || value.totalQuantity != null) {
            output.encodeNullableSerializableElement(descriptor, 65, Int.serializer(), value.totalQuantity)
        }

        if (output.shouldEncodeElementDefault(descriptor, 66) || value.slideDownWarningMessage != null) {
            output.encodeNullableSerializableElement(descriptor, 66, String.serializer(), value.slideDownWarningMessage)
        }

        if (output.shouldEncodeElementDefault(descriptor, 67) || value.briroDexMessages != null) {
            output.encodeNullableSerializableElement(descriptor, 67, childSerializers[67].value as SerializationStrategy<Any>, value.briroDexMessages)
        }
        // value.orderSummary and value.customerBasketCoupons, at 68 and 69, pair with the locals
        // orderSummaryDto and basketCoupons in deserialize.
        if (output.shouldEncodeElementDefault(descriptor, 68) || value.orderSummary != null) {
            output.encodeNullableSerializableElement(descriptor, 68, OrderSummaryDtoSerializer.INSTANCE, value.orderSummary)
        }
        if (output.shouldEncodeElementDefault(descriptor, 69) || value.customerBasketCoupons != null) {
            output.encodeNullableSerializableElement(descriptor, 69, BasketCouponsSerializer, value.customerBasketCoupons)
        }
        if (output.shouldEncodeElementDefault(descriptor, 70) || value.suggestionListOnTheBasket != null) {
            // Last element written. A new property would take index 71 and a block after this one,
            // plus matching entries in the descriptor, childSerializers and deserialize.
            output.encodeNullableSerializableElement(descriptor, 70, childSerializers[70].value as SerializationStrategy<Any>, value.suggestionListOnTheBasket)
        }

        // Closes the structure opened at the top. It runs after every element block, whichever
        // ones were skipped.
        output.endStructure(descriptor)
    }

    /**
     * Builds the descriptor when the object is first initialised, before any serializer method can
     * use it. The addElement calls must stay in index order, because each call takes the next
     * index.
     */
    init {
        // The quoted string is the serial name formats use to identify this type, and this object
        // is passed as the owning serializer. 71 is the element count, which must equal the number
        // of addElement calls below.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.ShoppingCart", this, 71)
        // The second argument true marks the element optional, so input may leave it out without a
        // missing-field error. This is why deserialize treats every element as possibly absent.
        serialDescriptor.addElement("netAmount", true)
        serialDescriptor.addElement("netAmountStr", true)
        serialDescriptor.addElement("shoppingCartId", true)
        serialDescriptor.addElement("grandTotal", true)
        serialDescriptor.addElement("suggestionMessages", true)
        serialDescriptor.addElement("shoppingCartItemList", true)
        serialDescriptor.addElement("shippingPrice", true)
        serialDescriptor.addElement("discountMessages", true)
        serialDescriptor.addElement("totalStr", true)
        serialDescriptor.addElement("shippingPriceStr", true)
        serialDescriptor.addElement("cashOnDeliveryPrice", true)
        serialDescriptor.addElement("cashOnDeliveryPriceStr", true)
        serialDescriptor.addElement("subTotalStr", true)
        serialDescriptor.addElement("grandTotalStr", true)
        serialDescriptor.addElement("usableWalletBalanceStr", true)
        serialDescriptor.addElement("usableWalletBalance", true)
        serialDescriptor.addElement("totalDiscountStr", true)
        serialDescriptor.addElement("subTotal", true)
        serialDescriptor.addElement("totalDiscount", true)
        serialDescriptor.addElement("total", true)
        serialDescriptor.addElement("warningMessages", true)
        serialDescriptor.addElement("campaignMessagesWithHtml", true)
        serialDescriptor.addElement("cargoProgressMessages", true)
        serialDescriptor.addElement("cargoProgressVisible", true)
        serialDescriptor.addElement("isCouponApplied", true)
        serialDescriptor.addElement("minimumOrderAmount", true)
        serialDescriptor.addElement("currencySymbol", true)
        serialDescriptor.addElement("strings", true)
        serialDescriptor.addElement("doesHaveStockMessage", true)
        serialDescriptor.addElement("doesHaveReservationMessage", true)
        // Index 30: formats write and read this element under the name stockMessage.
        serialDescriptor.addElement("stockMessage", true)
        serialDescriptor.addElement("reservationMessage", true)
        serialDescriptor.addElement("masterPassDiscount", true)
        serialDescriptor.addElement("masterPassDiscountStr", true)
        serialDescriptor.addElement("masterPassDiscountDescriptionStr", true)
        serialDescriptor.addElement("easyToReturnMessage", true)
        serialDescriptor.addElement("genericStockNotificationMessage", true)
        serialDescriptor.addElement("usableRefundMoneyBalance", true)
        serialDescriptor.addElement("usableRefundMoneyBalanceStr", true)
        serialDescriptor.addElement("availableRefundMoneyWalletBalance", true)
        serialDescriptor.addElement("availableRefundMoneyWalletBalanceStr", true)
        serialDescriptor.addElement("walletInfoMessages", true)
        serialDescriptor.addElement("installmentWarning", true)
        serialDescriptor.addElement("usableGiftCardBalanceStr", true)
        serialDescriptor.addElement("usableGiftCardBalance", true)
        serialDescriptor.addElement("unavailableGiftCardMessage", true)
        serialDescriptor.addElement("availableGiftCard", true)
        serialDescriptor.addElement("availableGiftCardBalance", true)
        serialDescriptor.addElement("availableGiftCardBalanceStr", true)
        serialDescriptor.addElement("availableGiftCardMessage", true)
        serialDescriptor.addElement("giftCardClickable", true)
        serialDescriptor.addElement("giftCardUsageMessage", true)
        serialDescriptor.addElement("giftBoxFee", true)
        serialDescriptor.addElement("giftBoxFeeStr", true)
        serialDescriptor.addElement("masterPassPosNo", true)
        // Index 55's external name is id. It matches value.id in serialize but differs from the
        // local used in deserialize.
        serialDescriptor.addElement("id", true)
        serialDescriptor.addElement("discountsIncludingShipping", true)
        serialDescriptor.addElement("discountsIncludingShippingStr", true)
        serialDescriptor.addElement("infoMessage", true)
        serialDescriptor.addElement("sellerName", true)
        serialDescriptor.addElement("isMpStores", true)
        serialDescriptor.addElement("loyaltyBalanceStr", true)
        serialDescriptor.addElement("promotionGiftProductModel", true)
        serialDescriptor.addElement("allSelectedItem", true)
        serialDescriptor.addElement("allSelectedItemCount", true)
        serialDescriptor.addElement("totalQuantity", true)
        serialDescriptor.addElement("slideDownWarningMessage", true)
        serialDescriptor.addElement("briroDexMessages", true)
        // Indices 68 and 69 are named orderSummary and customerBasketCoupons here, matching the
        // property names read in serialize.
        serialDescriptor.addElement("orderSummary", true)
        serialDescriptor.addElement("customerBasketCoupons", true)
        // Last call, index 70, which brings the element total to 71, matching both the count
        // passed above and the constructor's value arguments.
        serialDescriptor.addElement("suggestionListOnTheBasket", true)
        // The descriptor is assigned only after every element has been added, so anything reading
        // it sees the complete list.
        descriptor = serialDescriptor
    }
}
