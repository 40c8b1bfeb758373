// Stand-ins for CameraView's CameraOrchestrator and its Job (engine.orchestrator, members private in
// the library), as app.tasks.DispatchRunnable kind 7 runs a job and app.checkout.remote.m_2 finishes
// it: the logger (h), the callback that holds the engine (a.b), the job list and its lock (d), and
// executed (a); a job's name (a), source (b), scheduler (c) and whether its failures go to the engine (d).
@file:Suppress("ClassName")

package mr0

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.otaliastudios.cameraview.CameraLogger
import java.util.concurrent.Callable

class f_2(@JvmField val a: Callback) {
    /** The orchestrator's callback; b is the engine it belongs to. */
    class Callback(@JvmField val b: Any?)

    /** The scheduled jobs; also the lock of every change to them. */
    @JvmField val d = ArrayDeque<a>()

    companion object {
        @JvmField val h = Log(CameraLogger.create("CameraOrchestrator"))

        /** executed: drops [job] from [orchestrator]'s jobs. */
        @JvmStatic
        fun a(orchestrator: f_2, job: a) {
            orchestrator.d.remove(job)
        }
    }

    /** The library's logger, written to at a level (0 verbose, 1 info, 2 warning, 3 error). */
    class Log(private val logger: CameraLogger) {
        fun b(level: Int, vararg data: Any?) {
            when (level) {
                0 -> logger.v(*data)
                1 -> logger.i(*data)
                2 -> logger.w(*data)
                else -> logger.e(*data)
            }
        }
    }
}

class a(
    @JvmField val a: String,
    @JvmField val c: Callable<Task<*>>,
    @JvmField val d: Boolean,
) {
    @JvmField val b = TaskCompletionSource<Any?>()
}
