// The shrinker's names in m5 for androidx.core's RequestExecutor reply parts, as
// app.tasks.DispatchRunnable kind 5 runs them: the call (d_2) and the consumer of its result (e_2).
@file:Suppress("ClassName")

package m5

typealias d_2 = java.util.concurrent.Callable<*>

typealias e_2 = androidx.core.util.Consumer<*>
