// Stand-in for CameraX's capture node as app.dispatch2.TaskRouter hands it the latest image or fails
// its pending capture.
package capture

import image.ImageFrame
import request.PendingCapture

class ImageHandler(private val onImageReady: (ImageFrame) -> Unit) {
    var pendingCapture: PendingCapture? = null

    fun onImage(frame: ImageFrame) {
        onImageReady(frame)
    }
}
