// Stand-ins for the camera view library's preview renderer as app.tasks2.DispatchRunnable's last
// kind reads it: its listeners, its texture drawer (with the texture's id) and its filter.
package preview

import rendering.RendererListener

class PreviewRenderer(var filter: Any?) {
    val listeners = mutableListOf<RendererListener>()
    var textureDrawer: TextureDrawer? = null

    class TextureDrawer(val texture: Texture)

    class Texture(val id: Int)
}
