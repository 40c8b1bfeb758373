// The shrinker's name for WorkManager's WorkGenerationalId, as app.tasks.DispatchRunnable kind 4 passes it.
@file:Suppress("ClassName")

package sa

typealias j_2 = androidx.work.impl.model.WorkGenerationalId
