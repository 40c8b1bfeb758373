// Stand-in for WorkManager's foreground-info step under the shrinker's name, as
// app.callbacks2.DispatchTask kind 10 runs it: the future it completes (a) and its worker (d), whose
// foreground info it hands on unless that future was cancelled.
package ta

import androidx.work.ListenableWorker
import ua.j_2

class q_2(@JvmField val a: j_2, @JvmField val d: ListenableWorker)
