package app.common

import kotlinx.coroutines.CoroutineScope

/**
 * A database's closing parts as the merged reference's kind 21 reads them (Room's close step): its
 * coroutine scope, the release of its other resources, and its connection manager's pool and open
 * helper.
 */
interface CommonRepository {
    val coroutineScope: CoroutineScope

    fun releaseResources()

    val connectionManager: ConnectionManager

    /** The connection pool and, where one is open, the open helper. */
    class ConnectionManager(val pool: Any?, val handle: Any?)
}
