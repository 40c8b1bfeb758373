// Stand-in for a library's session under the shrinker's name (outside code, not identified), as
// app/peltedor/ui2/DispatchRunnable.kt (kind 21) completes it: its completer ([g]) is told once, with
// no value, and then dropped.
@file:Suppress("ClassName")

package y

import androidx.concurrent.futures.CallbackToFutureAdapter

class c_2 {
    @JvmField
    var g: Completer? = null

    /** concurrent-futures' completer with its set under the shrinker's name. */
    class Completer(private val completer: CallbackToFutureAdapter.Completer<Void?>) {
        fun a(value: Void?) {
            completer.set(value)
        }
    }
}
