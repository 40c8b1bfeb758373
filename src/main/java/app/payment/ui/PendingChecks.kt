package app.payment.ui

import com.obremex.obremex_sdk.data.model.request.InquiryRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/** How long the pending screen waits between two checks of a transaction that could not be asked about. */
const val PENDING_CHECK_INTERVAL_MS = 5_000L

/**
 * Asks the server how the pending transaction stands (its id and the payment method's token) while
 * the view model keeps checking: the answer goes out as the status and ends the checking; a failed
 * request's text goes out with the messages, and the next check follows after the interval.
 */
suspend fun PaymentViewModel.checkStatus() {
    while (shouldContinueChecking.value == true) {
        try {
            val answer = repository.paymentInquiry(InquiryRequest(retryCount ?: 0, selectedMethod.key))
            shouldContinueChecking.value = false
            statusState.emit(answer)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emitEvent(e.message)
            delay(PENDING_CHECK_INTERVAL_MS)
        }
    }
}
