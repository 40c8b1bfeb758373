package app.server

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/** What a server-backed load is made from (FactoryDispatcher kind 19): its repository. */
class ServerContext(val repository: ServerRepository)

/** A repository whose requests run on [dispatcher]: [fetch] answers the items asked for. */
interface ServerRepository {
    val dispatcher: CoroutineDispatcher

    fun fetch(items: List<Any?>): Flow<Any?>
}
