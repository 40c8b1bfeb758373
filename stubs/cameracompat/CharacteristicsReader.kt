// Stand-in for CameraX camera2's CameraCharacteristicsCompatImpl (package-private in the library):
// reads a key of the platform's camera characteristics.
package cameracompat

import android.hardware.camera2.CameraCharacteristics

class CharacteristicsReader(private val characteristics: CameraCharacteristics) {
    fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}
