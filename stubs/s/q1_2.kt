// Stand-in for camera-camera2's shrunk SupportedSurfaceCombination (s.q1_2): the camera's
// characteristics (m), from which pelsabex.ActionDispatcher kind 21 reads the available stream use cases.
package s

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat

class q1_2(@JvmField val m: CameraCharacteristicsCompat)
