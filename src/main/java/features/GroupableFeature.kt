package features

import camera.CameraInfoState
import cameracore.FeatureResolutionContext

/** A camera feature that can be asked for together with others (HDR, frame rate, ...). */
interface GroupableFeature {
    fun isSupported(cameraInfo: CameraInfoState, context: FeatureResolutionContext): Boolean
}
