// CameraX camera2's device quirks (DeviceQuirks) under the name app/support3/CommonUtilsKt.kt's flash
// check reads them by.
package quirks

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.core.impl.Quirks

object DeviceQuirkRegistry {
    @JvmStatic
    val quirks: Quirks
        get() = DeviceQuirks.getAll()
}
