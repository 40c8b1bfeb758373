// Stand-in for CameraX's package-private ProcessingNode.InputPacket and the parts of its
// ProcessingRequest that the capture-to-packet step reads (camera-core keeps both out of reach):
// the captured image and the request's crop, rotation and sensor-to-buffer transform.
package camera.processing

import android.graphics.Matrix
import android.graphics.Rect
import androidx.camera.core.ImageProxy

class ProcessingInputPacket(val image: ImageProxy, val request: Request) {
    class Request(val cropRect: Rect, val rotationDegrees: Int, val sensorToBufferTransform: Matrix)
}
