package api

import result.FormResult
import result.LoadingMode

/** A failed load: how its errors are shown ([mode]), the exception, and the errors for the form. */
data class Failure(
    val mode: LoadingMode,
    val exception: Throwable,
    val listEvent: List<FormResult>
) : ApiResult
