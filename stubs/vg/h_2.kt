// Stand-in for a library's task under the shrinker's name (outside code, not identified), as
// app/peltedor/ui2/DispatchRunnable.kt (kind 9) runs it through its static q.
@file:Suppress("ClassName")

package vg

class h_2(private val action: () -> Unit) {
    companion object {
        @JvmStatic
        fun q(task: h_2) = task.action()
    }
}
