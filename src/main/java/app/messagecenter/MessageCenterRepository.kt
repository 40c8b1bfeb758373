package app.messagecenter

/** The Insider message center's data source: what it does when a query fails and where it logs. */
interface MessageCenterRepository {
    val failureHandler: FailureHandler
    val logger: Logger

    fun interface FailureHandler {
        fun handle()
    }

    fun interface Logger {
        fun log(message: String)
    }
}
