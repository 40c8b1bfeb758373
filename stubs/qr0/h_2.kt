// Stand-in for CameraView's WorkerHandler (internal.WorkerHandler, its fields private in the library):
// a named thread with its handler and an executor posting to it, as app.tasks.DispatchRunnable kind 7
// runs a job's completion on it.
@file:Suppress("ClassName")

package qr0

import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.Executor

class h_2(name: String) {
    @JvmField val b: HandlerThread = HandlerThread(name).apply { isDaemon = true; start() }
    @JvmField val c = Handler(b.looper)
    @JvmField val d = Executor { command -> c.post(command) }
}
