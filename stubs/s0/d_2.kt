// CameraX's stream sharing use case under the shrinker's name (app/support/AppUtils.kt): the served
// camera-core StreamSharing.
@file:Suppress("ClassName")

package s0

typealias d_2 = androidx.camera.core.streamsharing.StreamSharing
