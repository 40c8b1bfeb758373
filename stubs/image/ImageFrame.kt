// Stand-in for CameraX's image proxy as app.dispatch2.TaskRouter takes the latest one from a reader.
package image

import android.media.Image

class ImageFrame(val image: Image?) : AutoCloseable {
    override fun close() {
        image?.close()
    }
}
