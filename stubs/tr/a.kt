// Stand-in for a library's switch under the shrinker's names (outside code, not identified), as the
// merged runnable app/peltedor/ui2/DispatchRunnable.kt (kind 1) turns it off: g sets whether it is on.
@file:Suppress("ClassName")

package tr

class a {
    @JvmField
    var enabled: Boolean = true

    companion object {
        @JvmStatic
        fun g(target: a, enabled: Boolean) {
            target.enabled = enabled
        }
    }
}
