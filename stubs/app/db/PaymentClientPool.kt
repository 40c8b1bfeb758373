// Stands in for Room's connection pool, its pooled connection and the coroutine context element
// that carries it (the shrinker's copies in the app, as app/db/LazyPaymentClient.kt uses them):
// a connection lent to a block, reused by nested blocks of the same coroutine.
package app.db

import androidx.room.Transactor
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.coroutines.CoroutineContext

interface PaymentClientPool {
    /** Runs [block] with a connection of the pool ([allowPool]: whether another pooled one may be taken). */
    suspend fun <T> useClient(allowPool: Boolean, block: suspend (PaymentClient) -> T): T

    fun close()
}

/**
 * A connection as the pool lends it, with the transaction callback of its database; [execute] runs a
 * block in a transaction of the kind given on it (ended when the block returns, rolled back when it
 * throws).
 */
class PaymentClient(val transactionCallback: (Any?, Any?) -> Any?, val connection: SQLiteConnection) {
    suspend fun execute(type: Transactor.SQLiteTransactionType, block: suspend (Any?) -> Any?): Any? {
        connection.execSQL("BEGIN ${type.name} TRANSACTION")
        val result = try {
            block(this)
        } catch (e: Throwable) {
            connection.execSQL("ROLLBACK TRANSACTION")
            throw e
        }
        connection.execSQL("END TRANSACTION")
        return result
    }
}

/** The connection a coroutine holds, so that its nested blocks reuse it. */
class PaymentClientElement(val client: PaymentClient) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<PaymentClientElement>
}
