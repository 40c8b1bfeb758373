// Stand-ins for WorkManager's Processor parts under the shrinker's names, as
// app.tasks.DispatchRunnable kinds 4 and 10 call them: f_2 is the processor's onExecuted (d), which
// tells its execution listeners (the library's ExecutionListener) that a work ended, and its startWork
// (h), handed on to the library's Processor; o_2 is the work launcher that holds the processor (h);
// j_2 is the library's StartStopToken.
@file:Suppress("ClassName")

package ka

import androidx.work.WorkerParameters
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.model.WorkGenerationalId

typealias j_2 = androidx.work.impl.StartStopToken

class f_2(@JvmField val processor: Processor) {
    @JvmField val listeners = ArrayList<ExecutionListener>()

    /** startWork: starts the work of [token] with [extras]; false when it is already running. */
    fun h(token: j_2, extras: WorkerParameters.RuntimeExtras?): Boolean = processor.startWork(token, extras)

    fun d(id: WorkGenerationalId, needsReschedule: Boolean) {
        for (listener in ArrayList(listeners)) {
            listener.onExecuted(id, needsReschedule)
        }
    }
}

class o_2(@JvmField val h: f_2)
