/*
 * Turns the platform measurement manager's callback API into suspending functions. Each call opens
 * a cancellable suspension and hands the manager an executor plus a receiver that wraps the
 * continuation, and the coroutine resumes when the manager reports an outcome. The web and
 * app-source registrations throw inside the suspension block instead of calling the manager, and
 * deletion runs a scoped task inside a coroutine scope.
 */
package executor

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ResumingOutcomeReceiver
import tasks.ScopedTask

abstract class MeasurementManagerWrapper(val mMeasurementManager: MeasurementManager) {
    /**
     * Resumes with the status integer that the manager delivers to the receiver.
     */
    open suspend fun getApiStatus(): Int = suspendCancellableCoroutine { cont ->
        mMeasurementManager.getMeasurementApiStatus(CallbackExecutor(0), ResumingOutcomeReceiver(cont))
    }

    /**
     * Suspends until the receiver gets the outcome; the resumed value is discarded.
     */
    open suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { cont ->
            mMeasurementManager.registerSource(uri, inputEvent, CallbackExecutor(0), ResumingOutcomeReceiver(cont))
        }
    }

    // Unsupported here; always throws.
    open suspend fun registerWebSource(webSourceParams: WebSourceParams) {
        suspendCancellableCoroutine<Unit> {
            val manager = mMeasurementManager
            throw NullPointerException()
        }
    }

    /**
     * Like registerSource, the value the trigger registration resumes with is discarded.
     */
    open suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> { cont ->
            mMeasurementManager.registerTrigger(trigger, CallbackExecutor(0), ResumingOutcomeReceiver(cont))
        }
    }

    // Unsupported here; always throws.
    open suspend fun registerWebTrigger(params: WebTriggerParams) {
        suspendCancellableCoroutine<Unit> {
            val manager = mMeasurementManager
            throw NullPointerException()
        }
    }

    open suspend fun deleteRegistrations(e: DeletionParams) {
        // Runs a ScopedTask built from this wrapper, null and 14 inside coroutineScope, which
        // returns only after the task and any child coroutines finish.
        coroutineScope(ScopedTask(this, null, 14))
    }

    // Unsupported here; always throws.
    open suspend fun registerAppSource(g: AppSourceParams) {
        suspendCancellableCoroutine<Unit> {
            val manager = mMeasurementManager
            throw NullPointerException()
        }
    }
}
