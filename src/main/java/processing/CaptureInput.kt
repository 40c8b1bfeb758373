package processing

import androidx.camera.core.ImageProxy
import androidx.camera.core.processing.Packet

/** A captured image and the JPEG quality to encode it with. */
class CaptureInput(@JvmField val packet: Packet<ImageProxy>, @JvmField val jpegQuality: Int)
