package api

/** A load that succeeded, with its answer. */
data class SuccessResult(val args: Any?) : ApiResult
