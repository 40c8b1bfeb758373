package release

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer

/** Stand-in for CameraX's preview surface release: once the request is done, the surface and its texture are freed. */
class SurfaceReleaser(private val kind: Int, private val surface: Surface, private val texture: SurfaceTexture) :
    Consumer<SurfaceRequest.Result> {
    override fun accept(result: SurfaceRequest.Result) {
        surface.release()
        texture.release()
    }
}
