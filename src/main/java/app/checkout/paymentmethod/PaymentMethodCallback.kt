package app.checkout.paymentmethod

import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel

/**
 * The checkout's payment type row: a payment type chosen, a payment method selected and the gift
 * card checkbox. PaymentPresenter forwards each to the checkout view model.
 */
interface PaymentMethodCallback {
    fun onPaymentTypeChanged(
        isUsingCash: Boolean,
        applyGiftCardUsage: Boolean,
        paymentID: Long,
        paymentMethodTitle: String,
        wireDescList: List<String>,
        wireDescTitle: String,
        type: String,
        paymentInfoHelpLink: String,
    )

    fun onPaymentMethodSelected(selectedObject: PaymentMethodUiModel)

    fun onGiftCardChecked(isChecked: Boolean)
}
