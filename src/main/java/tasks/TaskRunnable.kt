package tasks

import android.view.View
import app.checkout.returns.ReturnOptionFragment
import app.core.ServiceHolder
import engine.ResourceReference
import java.lang.ref.ReferenceQueue

/**
 * A task handed to an executor; the kind says which.
 * Kind 15: hands each collected resource reference of the active resources holder back to it,
 * until its thread is interrupted.
 * Kind 23: the return screen's deferred step after a refund option is picked (posted on its content view
 * by app.tasks2.DispatchRunnable kind 24, with the state the option list was bound with): scrolls the
 * screen to its end, where the refund plans the pick shows stand.
 */
class TaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    /** The state the kind was built with (kind 23). */
    @JvmField var arg: Any? = null

    constructor(kind: Int, target: Any?, arg: Any?) : this(target, kind) {
        this.arg = arg
    }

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
            23 -> {
                (target as ReturnOptionFragment).binding.nsvOrderReturn.fullScroll(View.FOCUS_DOWN)
            }
        }
    }
}
