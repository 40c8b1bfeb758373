/*
 * Exposes attribution calls as SourceLoad results by starting background work. logClick, logSeen
 * and registerSource each build a worker object that holds this instance and the call's arguments.
 * They pass it to CoroutineRunner.launch with a scope made from DispatcherHolder.IO and a trailing
 * 3, then wrap what launch returns with c_2.c. Each call therefore returns at once, before the
 * worker has run.
 */
package app.attribution

import android.net.Uri
import android.view.InputEvent
import app.coroutines.CoroutineRunner
import coroutine.DispatcherHolder
import future.SourceLoad
import measurement.AppSourceRequest
import measurement.DeleteRequest
import measurement.DeletionRequest
import executor.MeasurementManagerWrapper
import measurement.WebTriggerRequest
import app.collect.StateMachineLambda
import app.quicklook.MultiSuspendLambda

class AttributionViewModelImpl(val delegate: MeasurementManagerWrapper) : LoaderFactory() {

    override fun logClick(trigger : Uri): SourceLoad {
        return com.bumptech.glide.c_2.c(CoroutineRunner.launch(CoroutineRunner.scope(DispatcherHolder.IO), null, SuspendWorker(this, trigger, null,0), 3))
    }

    override fun logSeen(): SourceLoad {
        return com.bumptech.glide.c_2.c(CoroutineRunner.launch(CoroutineRunner.scope(DispatcherHolder.IO), null, MultiSuspendLambda(this, null, 22), 3))
    }

    fun deleteAttribution(deletionRequest: DeletionRequest): SourceLoad {
        throw NullPointerException()
    }

    /**
     * event is nullable and is handed, together with attributionSource, unchanged to the
     * StateMachineLambda worker.
     */
    fun registerSource(attributionSource: Uri, event: InputEvent?): SourceLoad {
        return com.bumptech.glide.c_2.c(CoroutineRunner.launch(CoroutineRunner.scope(DispatcherHolder.IO), null, StateMachineLambda(this, attributionSource, event, null, 23), 3))
    }

    fun deleteRegistrations(
        request: DeleteRequest
    ): SourceLoad {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: WebTriggerRequest): SourceLoad {
        throw NullPointerException()
    }

    fun registerAppSource(request : AppSourceRequest): SourceLoad {
        throw NullPointerException()
    }
}
