package result

/**
 * The kind of a failed call that has no error body to tell it: refused credentials, a forbidden
 * resource, too many requests, a missing resource, or any other failed request.
 */
enum class ErrorType {
    UNAUTHORIZED,
    FORBIDDEN,
    TOO_MANY_REQUESTS,
    OTHER,
    REQUEST_FAILED
}
