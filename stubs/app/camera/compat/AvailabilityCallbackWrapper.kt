// Stand-in for CameraX's camera manager compat wrapper of an availability callback (it hands the
// camera service's calls on to the callback; app.dispatch7.DispatchTask kind 22).
package app.camera.compat

import android.hardware.camera2.CameraManager

class AvailabilityCallbackWrapper(val callback: CameraManager.AvailabilityCallback)
