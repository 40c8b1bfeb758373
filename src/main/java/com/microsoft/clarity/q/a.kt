package com.microsoft.clarity.q

import androidx.work.ListenableWorker.Result.Failure as j_2
import com.microsoft.clarity.workers.BaseWorker
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

/**
 * Sets the result to [j_2] once the [worker] is past its third attempt, otherwise to the result of the worker's own run
 * @param result is the object value that to be updated
 * @param worker that is represent the current worker
 */
class a(
    private val result:Ref.ObjectRef<Any?>,
    private val worker: BaseWorker):Function0<Unit> {
    override fun invoke(){
        // The sum exceeds 3 only from runAttemptCount 3 on; at 2 the sum is 3, so the worker still
        // runs.
        result.element = if (worker.runAttemptCount+1 > 3) j_2() else worker.a()
    }
}
