// Stand-in for CameraX's merged runnables as app.home.callbacks.MultiCallbackAdapter creates them:
// kind 15 settles the completer of a CameraX shutdown once its cameras are released.
package runnablelambdas

import futures.FutureCompleter

class RunnableLambda(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            15 -> (argument as FutureCompleter).set(null)
        }
    }
}
