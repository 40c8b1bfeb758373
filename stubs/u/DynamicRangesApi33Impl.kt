// Stand-in for CameraX camera2's dynamic-range lookup on API 33 (package-private in the served
// camera-camera2, named by the shrinker here): the camera's dynamic range profiles.
package u

import android.hardware.camera2.params.DynamicRangeProfiles

class DynamicRangesApi33Impl(@JvmField val dynamicRangeProfiles: DynamicRangeProfiles)
