package com.microsoft.clarity.q

import androidx.work.ListenableWorker.Result.Retry as k_2
import com.microsoft.clarity.workers.BaseWorker
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Sets the result to [k_2] and passes the exception on to the [worker]
 * @param result is the object value that to be updated
 * @param worker that is represent the current worker
 */
class b_2(
    private val result:Ref.ObjectRef<Any?>,
    private val worker: BaseWorker):Function1<Exception, Unit> {
    override fun invoke(it: Exception){
        // The result is set before the exception is handed on, so it stays set even if that call
        // throws.
        result.element = k_2()
        worker.a(it)
    }
}
