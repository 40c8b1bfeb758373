package api

import result.ErrorDetail

/** An answer whose status asks for a retry or another action; the answer is kept with the status. */
data class RetryResult(val args: Any?, val status: ErrorDetail) : ApiResult
