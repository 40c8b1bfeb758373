package app.util

import app.payment.card.toResult
import com.obremex.obremex_sdk.data.model.dto.pay.PayCardDTO
import kotlin.coroutines.cancellation.CancellationException
import payment.result.TamaraPaymentFailure
import payment.result.TamaraPaymentResult

/** Runs a card payment's call (app.payment.card.CardRepository2): its answer as the screen takes it, a failed call's text as a failure. */
object PaymentExecutor {
    suspend fun execute(call: suspend () -> PayCardDTO): TamaraPaymentResult = try {
        call().toResult()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        TamaraPaymentFailure(e.message)
    }
}
