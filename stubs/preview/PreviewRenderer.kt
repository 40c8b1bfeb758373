// Stand-ins for the camera view library's preview renderer as app.tasks2.DispatchRunnable's last
// kind reads it: its listeners, its texture drawer (with the texture's id) and its filter; and as
// app.selectproduct.MainThreadTask kind 12 releases it: its input surface texture and its drawer.
// No GL program or texture is made here, so the drawer holds nothing to free.
package preview

import android.graphics.SurfaceTexture
import rendering.RendererListener

class PreviewRenderer(var filter: Any?) {
    val listeners = mutableListOf<RendererListener>()
    var textureDrawer: TextureDrawer? = null
    @JvmField var surfaceTexture: SurfaceTexture? = null

    class TextureDrawer(val texture: Texture) {
        fun release() {}
    }

    class Texture(val id: Int)
}
