/*
 * Bridges the merchant-linking callbacks into a suspended coroutine. The caller hands over its
 * continuation and registers this object as both the Volley error listener and the
 * LinkToMerchantListener. Whichever callback fires resumes that continuation: with null on a
 * network error, with a SuccessResult on success, or with the mapped error on a service failure.
 */
package app.net

import com.android.volley.Response
import com.android.volley.VolleyError
import kotlinx.coroutines.CancellableContinuation
import app.payment.LinkToMerchantUIModel
import app.result.SuccessResult
import hb.ServiceErrorMapper
import com.mirovia.turkiye.listener.LinkToMerchantListener
import com.mirovia.turkiye.models.account.LinkToMerchantResponse
import com.mirovia.turkiye.models.general.MPResponse
import com.mirovia.turkiye.response.ServiceError
import kotlin.coroutines.resume
import peltedor.PeltedorLogger

/**
 * A CancellableContinuation takes one resume, so a second callback on the same instance throws
 * IllegalStateException.
 */
class MerchantLinkCallback(private val continuation: CancellableContinuation<Any?>) : Response.ErrorListener,
        LinkToMerchantListener {

    override fun onErrorResponse(exception: VolleyError) {
        PeltedorLogger.logError("cannot download font ${exception.localizedMessage}")
        continuation.resume(null)
    }

    override fun onSuccess(mpResponse: MPResponse) {
        // getResult must hold a LinkToMerchantResponse, or the cast throws before any resume.
        val response = mpResponse.getResult() as LinkToMerchantResponse
        val linkToMerchant = LinkToMerchantUIModel(
                cardIssuerName = response.getCardIssuerName(),
                description = response.getDescription(),
                maskedPan = response.getMaskedPan(),
                responseCode = response.getResponseCode(),
                retrievalReferenceNumber = response.getRetrievalReferenceNumber(),
                token = response.getToken(),
        )
        continuation.resume(SuccessResult(linkToMerchant))
    }

    override fun onFailed(serviceError: ServiceError) {
        val error = ServiceErrorMapper.toThrowable(serviceError)
        continuation.resumeWith(Result.failure(error))
    }
}
