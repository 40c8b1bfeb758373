// Stands in for Room's connection pool, its pooled connection and the coroutine context element
// that carries it (the shrinker's copies in the app, as app/db/LazyPaymentClient.kt uses them):
// a connection lent to a block, reused by nested blocks of the same coroutine.
package app.db

import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.CoroutineContext

interface PaymentClientPool {
    /** Runs [block] with a connection of the pool ([allowPool]: whether another pooled one may be taken). */
    suspend fun <T> useClient(allowPool: Boolean, block: suspend (PaymentClient) -> T): T

    fun close()
}

/** A connection as the pool lends it, with the transaction callback of its database. */
class PaymentClient(val transactionCallback: (Any?, Any?) -> Any?, val connection: SQLiteConnection)

/** The connection a coroutine holds, so that its nested blocks reuse it. */
class PaymentClientElement(val client: PaymentClient) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<PaymentClientElement>
}
