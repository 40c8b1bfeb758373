package app.db

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class LazyPaymentClient(
    val driver: androidx.sqlite.SQLiteDriver,
    val fileName: String,
    private val connectionCallback: (Any?, Any?) -> Any?
) : PaymentClientPool {
    /**
     * The connection opens on first use, at most once.
     */
    private val clientLazy = lazy {
        driver.open(fileName)
    }

    // Reuses the client already bound to the coroutine; otherwise binds a new
    // client over the shared connection for the duration of the block.
    override suspend fun <T> useClient(allowPool: Boolean, block: suspend (PaymentClient) -> T): T {
        val contextScope = coroutineContext[PaymentClientElement.Key]?.client

        // Nested calls reuse the outer client, and allowPool is not consulted.
        if (contextScope != null) {
            return block(contextScope)
        }

        val connection: androidx.sqlite.SQLiteConnection = clientLazy.value
        val client = PaymentClient(connectionCallback, connection)
        return withContext(PaymentClientElement(client)) { block(client) }
    }

    override fun close() {
        // Checking first avoids opening a connection only to close it.
        if (clientLazy.isInitialized()) {
            clientLazy.value.close()
        }
    }
}
