package apistate

/** An API call that failed, with its message and kind. */
class ApiCallException(message: String, val type: ApiErrorType) : Exception(message)
