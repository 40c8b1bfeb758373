// Stand-in for the camera view library's surface listener of its texture preview (an anonymous
// class there, under the shrinker's name), as camera/preview/TexturePreview.java registers it: the
// surface's size becomes the preview's view size, and the preview's crop is applied again.
package ui.dialog

import android.graphics.SurfaceTexture
import android.view.TextureView
import preview.CameraPreview

class TextureSurfaceListener(
    private val preview: CameraPreview,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        onSurfaceTextureSizeChanged(surface, width, height)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        preview.viewWidth = width
        preview.viewHeight = height
        preview.refresh()
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        preview.viewWidth = 0
        preview.viewHeight = 0
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
