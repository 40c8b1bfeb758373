// Stand-ins for a library's tasks under the shrinker's names (outside code, not identified), as
// app/peltedor/ui2/DispatchRunnable.kt (kinds 18 and 19) runs them: o_2.g runs a task; r_2 hands the
// value s_2.b makes from its input to its receiver (a.e).
@file:Suppress("ClassName")

package xi

class o_2(private val action: () -> Unit) {
    companion object {
        @JvmStatic
        fun g(task: o_2) = task.action()
    }
}

class r_2(@JvmField val a: Receiver, @JvmField val b: Any?) {
    class Receiver(private val onValue: (Any?) -> Unit) {
        fun e(value: Any?) = onValue(value)
    }
}

object s_2 {
    /** The value handed on: the input itself. */
    @JvmStatic
    fun b(input: Any?): Any? = input
}
