// Stand-in for androidx.lifecycle's internal observer behind its "wait until started" suspension
// (under the shrinker's package name app.lifecycle), which the library doesn't make public: it
// resumes a waiting coroutine once its lifecycle reaches STARTED.
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ContinuationObserver(private val continuation: CancellableContinuation<Unit>) : LifecycleEventObserver {
	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		if (continuation.isActive && source.lifecycle.currentState >= Lifecycle.State.STARTED) {
			continuation.resume(Unit)
		}
	}
}
