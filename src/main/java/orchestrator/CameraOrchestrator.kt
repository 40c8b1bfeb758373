package orchestrator

import android.util.Log

/** Runs the camera engine's jobs one by one and reports their failures to the engine. */
class CameraOrchestrator(val callback: Callback) {
    val lock = Any()
    val jobs = ArrayDeque<OrchestratorJob>()

    /** The engine the orchestrator works for, which handles the jobs' errors. */
    class Callback(val engine: Any)

    /** The orchestrator's log: a level (0 verbose to 3 error) and the parts of the message. */
    object Logger {
        fun log(level: Int, vararg parts: Any?) {
            val message = parts.filter { it !is Throwable }.joinToString(" ")
            val error = parts.lastOrNull() as? Throwable
            val priority = when (level) {
                0 -> Log.VERBOSE
                1 -> Log.INFO
                2 -> Log.WARN
                else -> Log.ERROR
            }
            Log.println(priority, "CameraOrchestrator", message + (error?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
        }
    }

    companion object {
        @JvmField
        val LOG = Logger

        @JvmStatic
        fun removeJob(orchestrator: CameraOrchestrator, job: OrchestratorJob) {
            orchestrator.jobs.remove(job)
        }
    }
}
