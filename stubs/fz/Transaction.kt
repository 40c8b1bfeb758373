// Stand-in for Room's transaction coroutine (the merged suspend lambda fz.a, kind 15, internal in the
// library), as app.tasks.DispatchRunnable kind 8 runs it on the transaction executor's thread: it
// runs [block] in a Room transaction on that thread and resumes [continuation] with its result.
@file:Suppress("UNUSED_PARAMETER")

package fz

import androidx.room.RoomDatabase
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.resume

fun a(
    database: RoomDatabase,
    continuation: CancellableContinuation<Any?>,
    block: suspend CoroutineScope.() -> Any?,
    unused: Any?,
    defaults: Int,
): suspend CoroutineScope.() -> Unit = {
    database.beginTransaction()
    val result = try {
        val value = coroutineScope(block)
        database.setTransactionSuccessful()
        value
    } finally {
        database.endTransaction()
    }
    continuation.resume(result)
}
