// media3's camera motion renderer under the shrinker's name (app/core/AppHelpers.kt): the served class.
@file:Suppress("ClassName")

package q7

typealias b_2 = androidx.media3.exoplayer.video.spherical.CameraMotionRenderer
