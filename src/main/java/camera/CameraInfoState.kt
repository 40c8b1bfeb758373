package camera

import cameracore.FeatureResolutionContext
import featuregroupmodel.ResolvedFeatureGroup

/** A camera's information, as the feature group resolver asks it whether a group is supported. */
interface CameraInfoState {
    fun isFeatureGroupSupported(context: FeatureResolutionContext, group: ResolvedFeatureGroup): Boolean
}
