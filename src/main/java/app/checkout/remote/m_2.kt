// Stand-in for CameraView's orchestrator completion listener (anonymous in the library), as
// app.tasks.DispatchRunnable kind 7 registers it for a job's task: it settles the job's source with
// the task's result or failure, hands a failure to the engine when the job asks for it, and drops the
// job from the orchestrator.
@file:Suppress("ClassName")

package app.checkout.remote

import app.tasks.DispatchRunnable
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import er0.r_2
import java.util.concurrent.CancellationException

class m_2(private val runnable: DispatchRunnable) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        val orchestrator = runnable.first as mr0.f_2
        val job = runnable.second as mr0.a
        val error = task.exception
        if (error != null) {
            mr0.f_2.h.b(2, job.a.uppercase(), "- Finished with ERROR.", error)
            if (job.d) r_2.b(orchestrator.a.b as r_2, error, false)
            job.b.trySetException(error)
        } else if (task.isCanceled) {
            mr0.f_2.h.b(1, job.a.uppercase(), "- Finished because ABORTED.")
            job.b.trySetException(CancellationException())
        } else {
            mr0.f_2.h.b(1, job.a.uppercase(), "- Finished.")
            job.b.trySetResult(task.result)
        }
        synchronized(orchestrator.d) {
            mr0.f_2.a(orchestrator, job)
        }
    }
}
