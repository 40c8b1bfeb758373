// Stand-in for a merged runnable under the shrinker's name i0.i; kind 18 (CameraView's orchestrator,
// app.tasks.DispatchRunnable kind 7) hands a finished task to its completion listener.
@file:Suppress("ClassName")

package i0

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class i(private val kind: Int, private val target: Any?, private val value: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            18 -> (target as OnCompleteListener<Any?>).onComplete(value as Task<Any?>)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
