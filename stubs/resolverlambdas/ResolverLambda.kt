// Stand-in for CameraX's merged future resolvers as app.home.callbacks.MultiCallbackAdapter creates
// them: kind 28 keeps the completer of the camera repository's deinit.
package resolverlambdas

import app.camera.CameraRepository
import java.util.concurrent.CompletableFuture

class ResolverLambda(val target: Any?, val kind: Int) : (CompletableFuture<Any?>) -> Any? {
    override fun invoke(completer: CompletableFuture<Any?>): Any? =
        when (kind) {
            28 -> {
                val repository = target as CameraRepository
                synchronized(repository.lock) { repository.releaseCompleter = completer }
                "CameraRepository-deinit"
            }
            else -> null
        }
}
