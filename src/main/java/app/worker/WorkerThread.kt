/*
 * Runs one kind of background work on a thread, chosen by the constructor that built it. Kinds 0
 * and 1 loop on their target until it reports no more work. Kind 2 drains a log write task and
 * then records its own end, and kind 3 runs a function once. The target is stored as Any and cast
 * in run, so it must match the kind.
 */
package app.worker

import android.util.Log
import app.logging.LogEntry
import app.logging.LogWriteTask
import app.polling.PollingTask

// kind 0 and 1 run decoder loops, 2 runs the log writer, anything else a plain action
class WorkerThread : Thread {
    val kind: Int
    val target: Any

    /**
     * The thread name is fixed whatever kind is passed; a target that does not fit that kind's
     * cast fails with ClassCastException when run executes.
     */
    constructor(target: Any, kind: Int) : super("ExoPlayer:SimpleDecoder") {
        this.kind = kind
        this.target = target
    }

    constructor(target: LogWriteTask) : super() {
        this.kind = 2
        this.target = target
    }

    constructor(target: Function0<Unit>) : super() {
        this.kind = 3
        this.target = target
    }

    override fun run() {
        when (kind) {
            // Loops while decode() returns true; an interrupt is rethrown as an unchecked
            // IllegalStateException, which ends the thread.
            0 -> try {
                while ((target as SimpleDecoder).decode()) ;
            } catch (e: InterruptedException) {
                throw IllegalStateException(e)
            }

            1 -> try {
                while ((target as PollingTask).poll()) ;
            } catch (e: InterruptedException) {
                throw IllegalStateException(e)
            }

            2 -> {
                val task = target as LogWriteTask
                synchronized(LogWriteTask.lock) {
                    task.writer.write(task.priority, task.tag, task.message, task.throwable)
                }
                // Flushes repeatedly until running is cleared or the flush throws; any exception
                // or error only logs and ends the loop.
                while (task.running) {
                    try {
                        LogWriteTask.flushTask(task, task)
                    } catch (e: InterruptedException) {
                        Log.i("LogWriteManager", "PrintWoker InterruptedException")
                        break
                    } catch (e: Exception) {
                        Log.i("LogWriteManager", "PrintWoker IllegalMonitorStateException")
                        break
                    } catch (e: Error) {
                        Log.i("LogWriteManager", "PrintWoker Error")
                        break
                    }
                }
                Log.i("LogWriteManager", "PrintWoker end.")
                val writer = task.writer
                // The closing entry goes to the writer only when one is set, and is flushed at
                // once.
                if (writer != null) {
                    writer.write(LogEntry().apply {
                        level = "I"
                        tag = "LogWriteManager"
                        message = "PrintWoker end."
                        type = "log"
                    })
                    writer.flush()
                }
                // Cleared on every path out of the loop, so running reads false once the thread
                // has finished.
                task.running = false
            }

            else -> (target as kotlin.jvm.functions.Function0<*>).invoke()
        }
    }
}
