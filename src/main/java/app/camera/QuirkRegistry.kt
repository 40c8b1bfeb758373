package app.camera

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.core.impl.Quirks

/** The camera quirks of this device, as the camera library lists them. */
object QuirkRegistry {
    val quirks: Quirks get() = DeviceQuirks.getAll()
}
