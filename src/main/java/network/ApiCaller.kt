package network

import apicall.safeApiCall
import paymentresult.PaymentResult

/** Runs a payment SDK call for the merged suspend blocks: its answer as PaymentSuccess, what it throws as PaymentFailure. */
object ApiCaller {
    suspend fun call(block: suspend () -> Any?): PaymentResult = safeApiCall(block)
}
