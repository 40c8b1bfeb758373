/*
 * Pays by card when case is 0 and by payOmanNet otherwise, then clears the form. A success goes to
 * cardSourceFlow for case 0 and to eventFlow otherwise. A failure shows its message.
 */
package app.card

import payment.result.TamaraPaymentFailure
import payment.result.TamaraPaymentSuccess
import com.obremex.obremex_sdk.data.model.request.card.PayCardRequest

suspend fun CardValidator.submitPayCard(
    case: Int,  cardRequest : PayCardRequest
) {
    val result = if (case == 0) cardRepository.payCard(cardRequest) else cardRepository.payOmanNet(cardRequest)
    // The form is cleared before the result is checked, so it empties on success and failure
    // alike.
    clearFormFields()
    when(result){
        is TamaraPaymentSuccess ->{
            if (case == 0) {
                cardSourceFlow.value = result.value
            } else {
                eventFlow.emit(result.value)
            }

        }
        is TamaraPaymentFailure ->{
            showError(result.msg)
        }
    }
}
