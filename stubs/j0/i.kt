// Stand-in for a library's task under the shrinker's name (outside code, not identified), as
// app/peltedor/ui2/DispatchRunnable.kt (kind 7) runs it: a runs its action once.
@file:Suppress("ClassName")

package j0

class i(private val action: () -> Unit) {
    private var done = false

    fun a() {
        if (done) return
        done = true
        action()
    }
}
