package app.common3

/** Work held back until it is run by [execute]. */
interface PendingTask {
    suspend fun execute()
}
