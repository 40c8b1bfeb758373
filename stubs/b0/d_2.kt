// CameraX's kind of use case under the shrinker's name, as app/support/AppUtils.kt maps a use case
// to it: the served camera-core UseCaseType.
@file:Suppress("ClassName")

package b0

typealias d_2 = androidx.camera.core.featuregroup.impl.UseCaseType
