package com.lorrovia.sdk.ubform.net.http

import android.content.Context
import android.os.Build
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.Volley
import com.lorrovia.sdk.ubform.net.TLSSocketFactory
import com.lorrovia.sdk.ubform.utils.LoggingUtils
import java.security.GeneralSecurityException

open class LorroviaInternalClient(
    private val requestQueue: RequestQueue,
    private val requestAdapter: LorroviaRequestAdapter
) : LorroviaHttpClient {

    companion object {
        // default request time out in milliseconds
        private const val TIMEOUT_DEFAULT_REQUEST = 10000
        // larger timeout for submissions
        private const val TIMEOUT_SUBMISSION_REQUEST = 20000
        // default max retries for submissions
        private const val MAX_RETRIES_SUBMISSION = 1


        /**
         * helper to initialise a Volley RequestQueue from the given context
         * @param context
         * @return created RequestQueue
         */
        fun createRequestQueue(context: Context): RequestQueue {
            val queue = if (Build.VERSION.SDK_INT <= 19) {
                // up to API level 19 TLS 1.2 is not enabled by default,
                // so provide a stack that uses TLSSocketFactory
                val hurlStack = try {
                    // The null argument leaves URLs unrewritten, so only the socket factory
                    // changes.
                    HurlStack(null, TLSSocketFactory())
                } catch (e: GeneralSecurityException) {
                    LoggingUtils.logErrorInternal("Could not create new stack for TLS v1.2 ${e.message}")
                    // The fallback still returns a working queue, just without the TLS 1.2 socket
                    // factory.
                    HurlStack()
                }

                Volley.newRequestQueue(context, hurlStack)
            } else {
                Volley.newRequestQueue(context)
            }
            return queue
        }
    }

    // no backoff in between retries
    private var backoffMultiplier = 0f
    private var maximumRetries = 0

    private val timeoutDefaultRequest = TIMEOUT_DEFAULT_REQUEST
    private val timeoutSubmissionRequest = TIMEOUT_SUBMISSION_REQUEST
    private val maximumRetriesSubmission = MAX_RETRIES_SUBMISSION
    /**
     * Both policies are built anew for each request from the current backoffMultiplier and
     * maximumRetries. Default requests get one attempt with a 10000 ms timeout.
     */
    private val defaultRetryPolicy get() = DefaultRetryPolicy(timeoutDefaultRequest, maximumRetries, backoffMultiplier)
    /**
     * Submissions get one retry, and a zero multiplier keeps each attempt at 20000 ms, so up to
     * about 40 s in total.
     */
    private val submissionRetryPolicy get() = DefaultRetryPolicy(timeoutSubmissionRequest, maximumRetriesSubmission, backoffMultiplier)


    override fun execute(request: LorroviaHttpRequest, listener: LorroviaHttpListener) {
        try {
            // If conversion fails, nothing is queued and the listener is never called.
            val internalRequest = requestAdapter.convertRequest(request, listener)
            // The policy is set before add because the queue may dispatch the request at once.
            setRetryPolicy(internalRequest, request.method)
            requestQueue.add(internalRequest)
        } catch (canNotConvertRequest: CannotConvertRequestException) {
            LoggingUtils.logErrorPublic("Could not convert request for lorrovia internal HTTP client")
        }
    }

    private fun setRetryPolicy(request: LorroviaInternalRequest, method: String) {
        // use the submission timeout and retries for POST and PATCH only
        if (method == LorroviaHttpRequestMethod.PATCH.name || method == LorroviaHttpRequestMethod.POST.name) {
            request.retryPolicy = submissionRetryPolicy
        } else {
            request.retryPolicy = defaultRetryPolicy
        }
    }
}
