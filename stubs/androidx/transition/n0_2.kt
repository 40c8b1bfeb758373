// A class that the shrinker named n0_2 in androidx.transition's package: the holder of a
// component's source (b) and configuration (d) that a component provider builds from. Huawei
// Location Kit's task chain (location.cache.FileCacheStore.runTasks) uses the same name for the
// chain's runner: its tasks (b), the index of the running task (c), the chain's settings (d), and r,
// which runs the next task.
package androidx.transition

class n0_2(@JvmField var b: Any?, @JvmField var d: Any?) {
    /** A task of a chain: it does its part and runs the chain's next task through [n0_2.r]. */
    fun interface Task {
        fun a(chain: n0_2)
    }

    @JvmField var c: Int = 0

    /** The shrinker's form of the chain runner's constructor; its fields are set afterwards. */
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) : this(null, null)

    /** Runs the next task of [b], if there is one. */
    fun r() {
        val tasks = b as List<*>
        c++
        if (c < tasks.size) (tasks[c] as Task).a(this)
    }
}
