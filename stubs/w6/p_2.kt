// Stand-in for ExoPlayer's network type observer under the shrinker's names, as
// app.callbacks2.DispatchTask kinds 28 and above read it: the executor it runs on (c) and the
// network type it last found (m sets it and tells its listeners).
package w6

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class p_2(@JvmField val c: Executor) {
    @Volatile var networkType: Int = 0
        private set
    val listeners = CopyOnWriteArrayList<(Int) -> Unit>()

    fun m(networkType: Int) {
        if (this.networkType == networkType) return
        this.networkType = networkType
        listeners.forEach { it(networkType) }
    }
}
