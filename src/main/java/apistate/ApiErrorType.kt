package apistate

/** What kind of failure an API call had. */
enum class ApiErrorType {
    GenericApiCallError
}
