// CameraX's use cases under the shrinker's names, as app/support/AppUtils.kt maps a use case to its
// kind: a1_2 is UseCase, o0_2 Preview, d0_2 ImageCapture (the served camera-core classes).
@file:Suppress("ClassName")

package z

typealias a1_2 = androidx.camera.core.UseCase
typealias o0_2 = androidx.camera.core.Preview
typealias d0_2 = androidx.camera.core.ImageCapture
