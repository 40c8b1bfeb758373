// Stand-in for a lambda class that the shrinker named i in androidx.transition's package: the data
// transport library's store work under several kinds. Kind 3 reads the dropped-event counts into a
// client metrics report (app.dispatch2.TaskRouter), kind 14 stores a scheduled event under the
// store's guard (app.notification.TaskRunnable). Kind 7 opens Remote Config's realtime stream once
// the installation id and token are loaded (app.runner.BackgroundTask). Kind 5, whose caller's class
// (app.calls.CallExecutor) is declared nowhere, is not written.
package androidx.transition

import android.database.Cursor
import builders.ReportBuilder
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import playservices.PlayServicesCheck
import metrics.DropReason
import transport.TransportContext
import transport.TransportEvent
import transport.scheduling.EventScheduler

class i(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Runnable, (Cursor) -> Any?, Continuation<MutableList<Task<*>>, Task<Any?>> {

    /** The work as the merged hubs run it (app.peltedor.ui2.DispatchRunnable). */
    fun a() = run()

    override fun run() {
        when (kind) {
            14 -> (first as EventScheduler).guard.persist(second as TransportContext, third as TransportEvent)
            else -> throw IllegalStateException("androidx.transition.i: kind $kind is not a piece of store work")
        }
    }

    /** Kind 7: the stream opens with both loads' results, or fails with the first load's failure. */
    override fun then(loads: Task<MutableList<Task<*>>>): Task<Any?> {
        check(kind == 7) { "androidx.transition.i: kind $kind continues no task" }
        val id = second as Task<*>
        val token = third as Task<*>
        if (!id.isSuccessful) return Tasks.forException(id.exception ?: IllegalStateException("installation id not loaded"))
        if (!token.isSuccessful) return Tasks.forException(token.exception ?: IllegalStateException("installation token not loaded"))
        return (first as PlayServicesCheck).openStream(id.result, token.result)
    }

    /** Kind 3: each row of log_event_dropped (source, reason, count) into the report's entries by source. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cursor: Cursor): Any? {
        check(kind == 3) { "androidx.transition.i: kind $kind reads no cursor" }
        val bySource = second as MutableMap<Any?, Any?>
        val builder = third as ReportBuilder
        while (cursor.moveToNext()) {
            val source = cursor.getString(0)
            val reasonNumber = cursor.getInt(1)
            val reason = DropReason.entries.firstOrNull { it.number == reasonNumber } ?: DropReason.REASON_UNKNOWN
            val drops = bySource.getOrPut(source) { ArrayList<Pair<DropReason, Long>>() } as MutableList<Pair<DropReason, Long>>
            drops.add(reason to cursor.getLong(2))
        }
        bySource.forEach { (source, drops) -> builder.entries.add(source to drops) }
        return builder.build()
    }
}
