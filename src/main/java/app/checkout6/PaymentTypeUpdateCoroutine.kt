/*
 * Rebuilds the checkout state's payment type section and order summary from a CaldeVexMethod
 * response, and forwards payment completion to the view model. updatePaymentType builds everything
 * from one checkoutState snapshot and commits it with compareAndSet, retrying from a fresh
 * snapshot when another writer got in first. Only a successful commit sends the toast event.
 */
package app.checkout6

import app.checkout.model.CheckoutComponentType
import app.checkout.model.CheckoutUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.PaymentCompleteUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel
import com.lcw.feature.checkout.presentation.checkout.model.PaymentTypeUiModel
import com.belrator.android.R
import caldevex.CaldeVexMethod

/**
 * isEditable is copied into the built PaymentTypeUiModel and also decides in invoke whether loan
 * payment messages replace the items.
 */
class PaymentTypeUpdateCoroutine(private val viewModel: CheckoutViewModel, private val isEditable: Boolean) {
    suspend fun updatePaymentType(paymentMethod: CaldeVexMethod) {
        val checkFlow = viewModel.checkoutState
        // Each pass rebuilds from one snapshot, so a lost race just repeats the work.
        while (true) {
            val oldState = checkFlow.value
            // Runs on every pass, so a retry calls updatePosNo again with the same value.
            viewModel.masterPassManager.updatePosNo(paymentMethod.shoppingCart.masterPassPosNo)

            val checkoutList = oldState.checkoutList
            // The result is -1 when no payment type entry exists yet, and both the step number and
            // the replace-or-append choice depend on it: an entry at index 2 gives step 3, and no
            // entry in a four-item list gives step 5, matching the appended slot.
            val index = checkoutList.indexOfFirst { it.componentType == CheckoutComponentType.CHECKOUT_PAYMENT_TYPE }
            // Step number shown for the payment type section
            val position = if (index != -1) index + 1 else checkoutList.size + 1
            val paymentTypeMapper = viewModel.checkoutDependencies.paymentTypeMapper
            // Keeps the option already chosen in the existing payment type entry, reading
            // checkFlow.value rather than oldState; getOrNull turns an index outside the list into
            // an empty PaymentMethodUiModel.
            val selectedPaymentOption = checkFlow.value.checkoutList
                .getOrNull(CheckoutViewModel.indexOfPaymentType(checkFlow.value))
                ?.paymentTypeUiModel
                ?.selectedPaymentOption
                ?: PaymentMethodUiModel()
            val paymentMethodList = paymentMethod.paymentMethodList
            val paymentType = paymentTypeMapper.stringResources.getString(R.string.paymentType)
            val checkoutComponentType = CheckoutComponentType.CHECKOUT_PAYMENT_TYPE
            val title = paymentTypeMapper.stringResources.getString(R.string.choosePaymentOption)
            // Flattens every method's wire descriptions into one list, while titles stay one per
            // method.
            val payTypeMessageList = paymentMethodList.flatMap { it.wireDescList }
            val wireDescTitleList = paymentMethodList.map { it.wireDescTitle }
            val paymentMethodMessage = paymentMethod.paymentMethodHelpMessage
            val isEditable = this.isEditable
            val isAvailableGiftCard = paymentMethod.shoppingCart.availableGiftCard
            val responseGiftCardAvailableMessage = paymentMethod.shoppingCart.availableGiftCardMessage
            val responseGiftCardUnAvailableMessage = paymentMethod.shoppingCart.unavailableGiftCardMessage
            val responseGiftCardUseMessage = paymentMethod.shoppingCart.giftCardUsageMessage
            val responseGiftCardUseClickable = paymentMethod.shoppingCart.giftCardClickable
            val memberShopModuleMessageList = paymentMethod.shoppingCart.moneyMessages
            // The arguments are positional, so their order must follow PaymentTypeUiModel's
            // parameters.
            val checkoutUiModel = CheckoutUiModel(
                checkoutComponentType,
                paymentTypeUiModel = PaymentTypeUiModel(
                    position,
                    title,
                    paymentMethodList,
                    paymentType,
                    payTypeMessageList,
                    wireDescTitleList,
                    paymentMethodMessage,
                    isEditable,
                    isAvailableGiftCard,
                    responseGiftCardAvailableMessage,
                    responseGiftCardUnAvailableMessage,
                    responseGiftCardUseMessage,
                    responseGiftCardUseClickable,
                    selectedPaymentOption,
                    memberShopModuleMessageList
                )
            )
            // Works on a copy, so oldState keeps its list for the compareAndSet comparison.
            val updatedCheckoutList = checkoutList.toMutableList()
            if (index != -1) {
                updatedCheckoutList.set(index, checkoutUiModel)
            } else {
                updatedCheckoutList.add(checkoutUiModel)
            }

            val orderSummaryUiModel = paymentMethod.shoppingCart.orderSummaryUiModel
            val orderSummaryList = orderSummaryUiModel.orderSummaryList
            val messages = orderSummaryUiModel.orderSummaryMessages
            val purchaseAmountValue = orderSummaryUiModel.purchaseAmountValue
            val purchaseAmount = orderSummaryUiModel.purchaseAmountTitle
            val authorizedAmount = orderSummaryUiModel.totalDiscountTitle
            val discountValue = orderSummaryUiModel.totalDiscountValue
            val installmentMessage = orderSummaryUiModel.taxInfoMessage

            // The help link and the info message both come from the first LOAN_PAYMENT method,
            // with empty strings when there is none.
            val infoHelpLink = paymentMethodList
                .firstOrNull { paymentMethodItem -> paymentMethodItem.type == "LOAN_PAYMENT" }
                ?.paymentInfoHelpLink
                ?: ""

            val infoMessage = paymentMethodList
                .firstOrNull { paymentMethodItem -> paymentMethodItem.type == "LOAN_PAYMENT" }
                ?.paymentInfoMessage
                ?: ""
            val feeMessage = paymentMethod.shoppingCart.netAmountStr
            val firstOrNull = paymentMethod.shoppingCart.shoppingCartItemList.firstOrNull()
            // Keeps only the first cart entry's items; an empty entry list gives an empty list.
            val savedCartState = firstOrNull?.items ?: ArrayList()
            val grandTotal = paymentMethod.shoppingCart.grandTotal
            val totalDiscount = paymentMethod.shoppingCart.totalDiscount
            val allSelectedItemCount = paymentMethod.shoppingCart.allSelectedItemCount
            // This succeeds only while the state still equals oldState; otherwise the loop
            // restarts with the newer value.
            if (checkFlow.compareAndSet(
                    oldState,
                    oldState.copy(
                        checkoutList = updatedCheckoutList,
                        infoHelpLink = infoHelpLink,
                        infoMessage = infoMessage,
                        paymentMethodMessage = paymentMethodMessage,
                        orderSummaryList = orderSummaryList,
                        orderSummaryMessages = messages,
                        purchaseAmountValue = purchaseAmountValue,
                        purchaseAmountTitle = purchaseAmount,
                        totalDiscountValue = discountValue,
                        totalDiscountTitle = authorizedAmount,
                        netAmountStr = feeMessage,
                        taxInfoMessage = installmentMessage,
                        cartItems = savedCartState,
                        grandTotal = grandTotal,
                        totalDiscount = totalDiscount,
                        allSelectedItemCount = allSelectedItemCount
                    )
                )
            ) {
                // trySend does not suspend and its result is ignored, so the toast is dropped if
                // the channel refuses it.
                viewModel.uiEventChannel.trySend(
                    ShowToastEvent(viewModel.stringResources.getString(R.string.choosePaymentMethod))
                )
                return
            }
        }
    }

    suspend fun invoke(paymentModel: PaymentCompleteUiModel) {
        // When editable, the loan payment messages replace items; otherwise the model passes
        // through unchanged.
        val extraInfo = if (isEditable) paymentModel.copy(items = paymentModel.loanPaymentMessageList) else paymentModel
        viewModel.onPaymentComplete(extraInfo)
    }
}
