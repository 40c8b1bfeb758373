package camerautil

import android.os.Handler
import android.os.HandlerThread

/** A thread of its own and the handler that posts to it. */
class Dispatcher(name: String) {
    @JvmField val thread: HandlerThread = HandlerThread(name).apply { start() }

    @JvmField val handler = Handler(thread.looper)
}
