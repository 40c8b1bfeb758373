/*
 * Rebuilds checkout state from a PickAndOfferedPaymentMethod result. The view model's checkoutList
 * loses its payment-related rows and is rebuilt through buildCheckoutItems. The order summary,
 * purchase amount and Apple Pay totals are copied from the item's shopping cart. The payment
 * method type comes from the constructor's PaymentType2, not from the item.
 */
package app.checkout6

import app.checkout.component.CheckoutItemType
import kotlinx.coroutines.flow.update
import caldevex.PickAndOfferedPaymentMethod

class CheckoutSummaryCollector(
    private val store: CheckoutViewModel,
    private val initialArgs: PaymentType2,
) {
    suspend operator fun invoke(item: PickAndOfferedPaymentMethod) {
        // update applies the copy atomically and re-runs the lambda if the state changed in
        // between.
        store.checkoutState.update { state ->
            state.copy(
                // Payment-related components are left out before the list is rebuilt.
                checkoutList = store.buildCheckoutItems(state.checkoutList.filter {
                    it.checkoutComponentType != CheckoutItemType.CHECKOUT_AGREEMENT
                            && it.checkoutComponentType != CheckoutItemType.CHECKOUT_PAYMENT_TYPE_WARNING
                            && it.checkoutComponentType !== CheckoutItemType.CHECKOUT_LOAN_PAYMENT
                            && it.checkoutComponentType !== CheckoutItemType.CHECKOUT_CREDIT_CARD
                            && it.checkoutComponentType !== CheckoutItemType.CHECKOUT_MASTERPASS_CREDIT_CARD
                }, item),
                paymentMethodType = initialArgs.type,
                orderSummaryItems = item.shoppingCart.orderSummaryUiModel.orderSummaryList,
                purchaseAmountValue = item.shoppingCart.orderSummaryUiModel.purchaseAmountValue,
                purchaseAmountTitle = item.shoppingCart.orderSummaryUiModel.purchaseAmountTitle,
                selectedApplePayItemList = item.shoppingCart.shoppingCartItemGroupList.firstOrNull()?.shoppingCartItemList ?: ArrayList(),
                applePayTotalPriceValue = item.shoppingCart.grandTotal,
                applePayTotalDiscountedValue = item.shoppingCart.totalDiscount,
                applePayTotalSelectedItemCount = item.shoppingCart.allSelectedItemCount,
            )
        }
    }
}
