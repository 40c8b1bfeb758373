/*
 * Holds one immutable snapshot of the checkout screen: delivery and address choices, payment
 * method and card data, order summary amounts and texts, and optional banner and popup components.
 * Every constructor field has a default, so CheckoutState() is a complete empty state, and changes
 * are made by copying with new values. Read-only body properties expose some fields under other
 * names. A second copy overload takes an untyped checkout list, casts each element to
 * CheckoutUiModel and also sets the previous selection id.
 */
package app.checkout6

import androidx.compose.runtime.Immutable
import app.checkout.model.MasterPassCreditCardUiModel
import app.checkout.model.PayuCardInfoUiModel
import com.zendemex.sdk.models.Checkout
import app.checkout.model.CheckoutUiModel
import com.lcw.feature.checkout.domain.model.address.CustomerAddressUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.lcw.feature.checkout.domain.model.basket.ordersummary.OrderSummaryItemUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.PickPaymentUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.PaymentCompleteUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel
import com.lcw.feature.checkout.domain.model.checkouttemplate.ComponentUiModel

@Immutable
data class CheckoutState(
    val deliveryMethodId: Long = 0L,
    val checkoutList: List<CheckoutUiModel> = listOf(),
    val shippingAddressId: Long = 0L,
    val invoiceAddressId: Long = 0L,
    val isCameFromGiftCard: Boolean = false,
    val isGiftCardChecked: Boolean = false,
    val deliveryMethodTitle: String = "",
    val paymentMethodTitle: String = "",
    val paymentType: String = "",
    val paymentTypeObject: PaymentMethodUiModel = PaymentMethodUiModel(),
    val paymentInfoHelpLink: String = "",
    val paymentInfoMessage: String = "",
    val paymentMethodHelpMessage: String = "",
    val showDeliveryInformation: Boolean = true,
    val customerAddressList: List<CustomerAddressUiModel> = listOf(),
    val invoiceAddressList: List<CustomerAddressUiModel> = listOf(),
    val deliveryType: Int? = null,
    val selectedInvoiceAddressCountryId: Long? = 0L,
    val orderSummaryList: List<OrderSummaryItemUiModel> = listOf(),
    val orderSummaryMessageList: List<String> = listOf(),
    val tcNoForLoanBank: String? = "",
    val phoneNumberForLoanBank: String? = "",
    val birthDateForLoanBank: String? ="",
    val briroDexMessages: List<String> = listOf(),
    val totalAmount: String = "",
    val totalAmountTitle: String = "",
    val totalDiscount: String = "",
    val totalDiscountTitle: String = "",
    val netAmountStr: String = "",
    val taxInfoMessage: String = "",
    val illuminatingText: String = "",
    val isOrderSummaryVisible: Boolean = false,
    val isConfirmAgreement: Boolean = false,
    val orderSummaryArrow: Float = 90f,
    val paymentCompleteUiModel: PaymentCompleteUiModel = PaymentCompleteUiModel(),
    val shoppingCartItemListSize: Int = 0,
    val shoppingCartUiModel: ShoppingCartUiModel = ShoppingCartUiModel(),
    val isIdentityNumberEnabled: Boolean = false,
    val payuCardInfo: PayuCardInfoUiModel = PayuCardInfoUiModel(),
    val corvusCheckout: Checkout? = null,
    val masterPassCreditCardUIModel: MasterPassCreditCardUiModel = MasterPassCreditCardUiModel(),
    val pickPaymentUiModel: PickPaymentUiModel = PickPaymentUiModel(),
    val oid: String = "",
    val bannerComponent: ComponentUiModel? = null,
    val popupComponent: ComponentUiModel? = null,
    val isBillingAddressEnabled: Boolean = false,
    val shoppingCartItemList: List<ShoppingCartItemUiModel?> = listOf(),
    val grandTotalValue: Double = 0.0,
    val totalDiscountValue: Double = 0.0,
    val shoppingCartItemCount: Int = 0,
    val bankAlias: String = "",
    val isThreeDRequired: Boolean = true,
    val isPelsaBexActive: Boolean = false,
    val creditCardTypeId: Long = 0L,
    val isAddressSelectable: Boolean = true,
    val totalDiscountAccessibilityDesc: String = "",
    val totalAmountAccessibilityDesc: String = "",
    val paymentMethodList: List<PaymentMethodUiModel> = listOf(),
    val isInstallmentEnabled: Boolean = true,
    val installmentWarning: String? = null,
    val previousSelectionId: Long = 0L,
) {
    /** The chosen shipping address's id, under the name the checkout list's second form reads. */
    val selectionId: Long get() = shippingAddressId

    /** The checkout list's second form: the new list, keeping the id chosen before. */
    fun copy(checkoutList: List<Any?>, previousSelectionId: Long): CheckoutState =
        copy(checkoutList = checkoutList.map { it as CheckoutUiModel }, previousSelectionId = previousSelectionId, installmentWarning = installmentWarning)

    /** The chosen payment method, under the name the screen reads it by. */
    val paymentMethod: PaymentMethodUiModel get() = paymentTypeObject

    /** Whether the agreement is accepted, under the name the agreement readers use. */
    val isAgreementChecked: Boolean get() = isConfirmAgreement

    /** The customer's addresses and the invoice addresses, under the names the screen reads. */
    val fullAddressList: List<CustomerAddressUiModel> get() = customerAddressList
    // Like the other body properties, this is a getter and not a constructor parameter. It always
    // reads the current field and takes no part in equals, hashCode, toString or copy. For
    // example, two states that differ only in invoiceAddressList are unequal because of that
    // field, not because of this alias.
    val withAddressList: List<CustomerAddressUiModel> get() = invoiceAddressList
}
