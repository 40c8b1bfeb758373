package result

import app.network.ErrorModel

/** A call that failed before an answer could be read: no body, an HTTP error or an exception. */
data class Failure(val error: ErrorModel) : ApiResult<Nothing>
