package tasks

import app.core.ServiceHolder
import engine.ResourceReference
import java.lang.ref.ReferenceQueue

/**
 * A task handed to an executor; the kind says which.
 * Kind 15: hands each collected resource reference of the active resources holder back to it,
 * until its thread is interrupted.
 */
class TaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            15 -> {
                val holder = target as ServiceHolder
                val queue = holder.tertiary as ReferenceQueue<*>
                while (!Thread.currentThread().isInterrupted) {
                    try {
                        holder.onRequestFinished(queue.remove() as ResourceReference)
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
        }
    }
}
