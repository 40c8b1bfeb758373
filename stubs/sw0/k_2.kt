// The shrinker's name for kotlinx.coroutines' CancellableContinuation, as app.tasks.DispatchRunnable
// kind 8 (Room's transaction start) resumes or cancels the suspended caller.
@file:Suppress("ClassName")

package sw0

typealias k_2 = kotlinx.coroutines.CancellableContinuation<Any?>

/** Resumes the caller with Unit without dispatching again: it already runs on [dispatcher] (DispatchTask kind 16). */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun k_2.C(dispatcher: kotlinx.coroutines.CoroutineDispatcher) = with(this) { dispatcher.resumeUndispatched(Unit) }
