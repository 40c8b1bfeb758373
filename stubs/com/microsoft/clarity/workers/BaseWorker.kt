// Stand-in for Microsoft Clarity's base upload worker (com.microsoft.clarity.workers.BaseWorker),
// which no registry serves. Its run is the app's two result steps (com.microsoft.clarity.q.a and
// b_2): the work itself ([a]) until the third attempt, a retry when that work throws.
package com.microsoft.clarity.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.microsoft.clarity.q.a as RunStep
import com.microsoft.clarity.q.b_2 as FailStep
import kotlin.jvm.internal.Ref

abstract class BaseWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    /** The work itself; the result of the run. */
    abstract fun a(): ListenableWorker.Result

    /** Told of an exception the work threw. */
    abstract fun a(exception: Exception)

    override fun doWork(): ListenableWorker.Result {
        val result = Ref.ObjectRef<Any?>()
        try {
            RunStep(result, this).invoke()
        } catch (e: Exception) {
            FailStep(result, this).invoke(e)
        }
        return result.element as ListenableWorker.Result
    }
}
