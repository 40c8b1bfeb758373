package app.timeout

/** Where the remote configuration stands: being fetched, fetched, or failed. */
sealed interface ConfigStatus {
    data object Loading : ConfigStatus

    data object Success : ConfigStatus

    data class Error(val error: Throwable) : ConfigStatus
}
