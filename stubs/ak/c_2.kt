// The shrinker's name for WorkManager's WorkerParameters.RuntimeExtras, as app.tasks.DispatchRunnable
// kind 10 starts a work with them.
@file:Suppress("ClassName")

package ak

typealias c_2 = androidx.work.WorkerParameters.RuntimeExtras
