package apistate

/** The failed state of an API call that a flow emits. */
data class ApiFailure(val exception: ApiCallException)
