/*
 * Builds a coroutine-scope lambda that hands readOnly and a connectionTransaction lambda to
 * database.w and returns its result.
 */
package app.database.transaction

import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.CoroutineScope
import app.common3.a0_2

internal fun <R> transactionRunner(
    block: (SQLiteConnection) -> R,
    database: a0_2,
    readOnly: Boolean,
    inTransaction: Boolean
): suspend CoroutineScope.() -> R = {
    database.w(readOnly, connectionTransaction(block, database, inTransaction, readOnly))
}
