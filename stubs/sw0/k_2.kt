// The shrinker's name for kotlinx.coroutines' CancellableContinuation, as app.tasks.DispatchRunnable
// kind 8 (Room's transaction start) resumes or cancels the suspended caller.
@file:Suppress("ClassName")

package sw0

typealias k_2 = kotlinx.coroutines.CancellableContinuation<Any?>
