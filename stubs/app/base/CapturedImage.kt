// Stand-ins for CameraX's captured image and the proxy that holds it (SwitchRunnable kinds 2, 4
// and 6 hand them on or close them).
package app.base

import android.media.Image

class CapturedImage(val image: Image?, val rotationDegrees: Int)

class CapturedImageHolder(val image: CapturedImage?) : AutoCloseable {
    var isClosed = false
        private set

    override fun close() {
        if (!isClosed) {
            isClosed = true
            image?.image?.close()
        }
    }
}
