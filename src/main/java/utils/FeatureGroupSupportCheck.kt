package utils

import camera.CameraInfoState
import cameracore.FeatureResolutionContext
import featuregroupmodel.ResolvedFeatureGroup

object FeatureGroupSupportCheck {
    /** Throws IllegalArgumentException when the camera doesn't support the group as a whole. */
    @JvmStatic
    fun verify(cameraInfo: CameraInfoState, context: FeatureResolutionContext, group: ResolvedFeatureGroup) {
        require(cameraInfo.isFeatureGroupSupported(context, group)) { "Feature group $group is not supported" }
    }
}
