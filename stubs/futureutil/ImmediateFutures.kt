// Stand-in for CameraX's future helpers as app.home.callbacks.MultiCallbackAdapter reads them: a
// future already completed with null.
package futureutil

import concurrent.NotifyingFuture

object ImmediateFutures {
    @JvmField
    val NULL_FUTURE: NotifyingFuture = NotifyingFuture().apply { complete(null) }
}
