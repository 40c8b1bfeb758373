// Stand-in for CameraX's (package-private) texture view implementation of PreviewView: the surface
// request it serves, the completer of that request's surface, and a release waiting to run before
// the surface goes (app.notification.TaskRunnable kind 13 releases the surface).
package camera.view

import androidx.camera.core.SurfaceRequest
import concurrent.ResultFuture

class TextureViewImpl {
    @JvmField var surfaceRequest: SurfaceRequest? = null
    @JvmField var surfaceCompleter: ResultFuture? = null
    @JvmField var pendingRelease: PendingRelease? = null

    /** A release step that runs once, before the surface is released. */
    fun interface PendingRelease {
        fun a()
    }
}
