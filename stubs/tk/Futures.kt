// The shrinker's name in tk as app.tasks.DispatchRunnable uses it: c_2 is a merged runnable whose
// kind 17 hands a result to a consumer (androidx.core's RequestExecutor reply, kind 5).
@file:Suppress("ClassName")

package tk

import androidx.core.util.Consumer

class c_2(private val kind: Int, private val target: Any?, private val value: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            17 -> (target as Consumer<Any?>).accept(value)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
