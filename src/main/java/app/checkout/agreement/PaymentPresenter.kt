/*
 * Turns callbacks from the agreement, payment method and delivery views into action objects sent
 * to CheckoutViewModel.onAction. The view model is set through the mutable view field. Until it is
 * set, or after it is cleared, every callback does nothing, because each call goes through a safe
 * call. Only a payment type change can send two actions: the change itself, then a validation
 * error.
 */
package app.checkout.agreement

import app.analytics.event3.PaymentTypeError
import app.checkout6.CheckoutViewModel
import app.checkout6.OnAgreementClick
import app.checkout6.OnAgreementInfoClick
import app.checkout6.OnDeliveryInfo
import app.checkout6.OnGiftCardCheckbox
import app.checkout6.OnInfoButtonClick
import app.checkout6.OnUpdatePaymentTypeObject
import app.checkout6.OnValidationError
import app.checkout6.OrderSummaryInfoClick
import app.checkout6.PaymentType2
import callback.ValueCallback
import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel
import app.checkout.paymentmethod.PaymentMethodCallback

class PaymentPresenter() : AgreementCallback, ValueCallback, PaymentMethodCallback {
    var view: CheckoutViewModel? = null

    override fun onInfoButtonClick() {
        view?.onAction(OnInfoButtonClick)
    }

    override fun onPaymentTypeChanged(
        isUsingCash: Boolean,
        applyGiftCardUsage: Boolean,
        paymentID: Long,
        paymentMethodTitle: String,
        wireDescList: List<String>,
        wireDescTitle: String,
        type: String,
        paymentInfoHelpLink: String,
    ) {
        // The change is sent before any validation error, so the view model sees the new type
        // first.
        view?.onAction(
            PaymentType2(
                isUsingCash,
                applyGiftCardUsage,
                paymentID,
                paymentMethodTitle,
                wireDescList,
                wireDescTitle,
                type,
                paymentInfoHelpLink,
            )
        )
        // When view is set, a non-cash payment type also reports a PaymentTypeError with the wire
        // description lines joined by "|". For example, ["A", "B"] gives "A|B", and an empty list
        // gives an empty string.
        if (!isUsingCash) {
            view?.onAction(
                OnValidationError(
                    PaymentTypeError(
                        wireDescList.joinToString("|"),
                        paymentMethodTitle
                    )
                )
            )
        }
    }

    override fun onAgreementInfoClick(agreementInfo: String) {
        view?.onAction(OnAgreementInfoClick(agreementInfo))
    }

    override fun onOrderSummaryInfoClick(orderSummaryInfo: String) {
        view?.onAction(OrderSummaryInfoClick(orderSummaryInfo))
    }

    override fun onAgreementChecked(isChecked: Boolean) {
        view?.onAction(OnAgreementClick(isChecked))
    }

    override fun onPaymentMethodSelected(selectedObject: PaymentMethodUiModel) {
        view?.onAction(OnUpdatePaymentTypeObject(selectedObject))
    }

    override fun onGiftCardChecked(isChecked: Boolean) {
        view?.onAction(OnGiftCardCheckbox(isChecked))
    }

    override fun onValue(deliveryName: String, screenTitle: Int?) {
        view?.onAction(OnDeliveryInfo(deliveryName, screenTitle))
    }
}
