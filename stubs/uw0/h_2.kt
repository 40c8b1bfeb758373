// Stand-in for kotlinx.coroutines' cancellable job under the shrinker's names, as app/util/UiMath.kt
// cancels it without a cause (l: cancel with a cause, and whether the cancel is silent).
@file:Suppress("ClassName")

package uw0

open class h_2 {
    @Volatile var cancelled = false
        private set

    fun l(cause: Throwable?, silent: Boolean) {
        cancelled = true
    }
}
