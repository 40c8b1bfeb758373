package api

/** The first value that a request's flow emits: whether its request is still running. */
data class ApiFailure(val isLoading: Boolean)
