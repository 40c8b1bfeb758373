package androidx.compose.runtime

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stand-in for the Compose runtime's shrunk Recomposer internals as the snapshot apply observer of
 * app.checkout.address.DispatchingLambda (kind 3) reads them: its lock (b), its state (t), the
 * changed state objects still to invalidate (g), the close cause (d), and w, which hands back the continuation of the
 * waiting work loop once there is work.
 */
class z1_2 {
    @JvmField
    val b = Any()

    @JvmField
    val t = MutableStateFlow(Recomposer.State.Inactive)

    @JvmField
    val g = ArrayList<Any?>()

    /** The cause the runner was closed with (kept once the runner ends; app.checkout.address.SwitchLambda kind 4). */
    @JvmField
    var d: Throwable? = null

    @JvmField
    var workContinuation: CancellableContinuation<Unit>? = null

    fun w(): CancellableContinuation<Unit>? =
        if (g.isEmpty()) null else workContinuation.also { workContinuation = null }
}
