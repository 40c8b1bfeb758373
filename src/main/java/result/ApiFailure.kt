package result

import app.network.ErrorModel

/** An answer that came back with an error status. */
data class ApiFailure(val error: ErrorModel) : ApiResult<Nothing>
