// Stand-ins for CameraX internals as app.dispatch3.SwitchRunnable kinds 8-13 read them: a camera
// (its info, whose camera state is a LiveData), a camera info's state observable and its listeners,
// the camera repository (its open cameras) that waits for its cameras' release, a deferrable surface's use counters,
// and a scope that passes values on to its callback while active.
package app.camera

import androidx.camera.core.CameraInfo
import androidx.lifecycle.Observer
import concurrent.NotifyingFuture
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

interface CameraController {
    fun cameraInfo(): CameraInfo

    /** Closes the camera; the future completes once it is released. */
    fun release(): NotifyingFuture
}

fun interface CameraStateListener {
    fun onStateChanged(state: Any?)
}

/** A camera info's state: [stateObservable] tells its listeners each new state. */
class CameraInfoState {
    private val listeners = mutableSetOf<CameraStateListener>()

    fun stateObservable(): CameraInfoState = this

    fun addListener(listener: CameraStateListener) {
        listeners += listener
    }

    fun removeListener(listener: CameraStateListener) {
        listeners -= listener
    }

    fun publish(state: Any?) {
        listeners.toList().forEach { it.onStateChanged(state) }
    }
}

/** The open [cameras] and those being released; [releaseFuture] completes once the last one is. */
class CameraRepository {
    val lock = Any()
    val cameras = LinkedHashMap<String, CameraController>()
    val releasingCameras = mutableSetOf<CameraController>()
    var releaseCompleter: CompletableFuture<Any?>? = null
    var releaseFuture: NotifyingFuture? = null
}

/**
 * A surface that is handed to the camera: [e] completes when it is terminated; [a] guards [c]
 * (closed) and [b] (use count); [n] and [m] count the surfaces in use and in total.
 */
open class DeferrableSurface {
    val a = Any()
    var b = 0
    var c = false
    val e: CompletableFuture<Any?> = CompletableFuture()

    /** Logs the surface counts after a change. */
    fun e(usedCount: Int, totalCount: Int, message: String) {
        android.util.Log.d("DeferrableSurface", "$message [total_surfaces=$totalCount, used_surfaces=$usedCount]($this)")
    }

    companion object {
        @JvmField
        val n = AtomicInteger()

        @JvmField
        val m = AtomicInteger()
    }
}

/** Observes a value and hands it to [callback] while [active]. */
class ScopeHolder(val callback: Callback) : Observer<Any?> {
    val active = AtomicBoolean(true)

    override fun onChanged(value: Any?) {
        if (active.get()) {
            callback.onValue(value)
        }
    }

    fun interface Callback {
        fun onValue(value: Any?)
    }
}

class ScopeCallback(val value: Any?)
