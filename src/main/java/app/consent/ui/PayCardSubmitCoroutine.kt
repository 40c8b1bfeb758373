/*
 * Sends a saved-card request through the view model's repository and turns loading off once the
 * call returns. It then routes the result: success values go back to the view model, as an emitted
 * event for one call and as the errorState value for the other, and failures go to handleFailure.
 */
package app.consent.ui

import com.obremex.obremex_sdk.data.model.request.card.PaySavedCardRequest
import payment.result.TamaraPaymentFailure
import payment.result.TamaraPaymentSuccess

class PayCardSubmitCoroutine(
    private val viewModel: WebViewModel,
    private val request: PaySavedCardRequest
) {
    suspend fun paySavedCardSubmit() {

        val tamaraPaymentResult = viewModel.repository.paySavedCard(request)
        // Loading is cleared before branching, so it ends on both success and failure.
        viewModel.setLoading(false)
        when (tamaraPaymentResult) {
            is TamaraPaymentSuccess -> {
                viewModel.events.emit(tamaraPaymentResult.value)
            }

            is TamaraPaymentFailure -> {
                viewModel.handleFailure(tamaraPaymentResult.message)
            }
        }

    }

    suspend fun paySavedCardPaySubmit() {
        val tamaraPaymentResult = viewModel.repository.paySavedCardPay(request)
        viewModel.setLoading(false)
        when (tamaraPaymentResult) {
            is TamaraPaymentSuccess -> {
                viewModel.errorState.value = tamaraPaymentResult.value
            }

            is TamaraPaymentFailure -> {
                viewModel.handleFailure(tamaraPaymentResult.message)
            }
        }
    }

}
