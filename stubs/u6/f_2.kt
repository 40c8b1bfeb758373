// media3's audio processor under the shrinker's name (app/core/AppHelpers.kt's audio sink): the served
// interface.
@file:Suppress("ClassName")

package u6

typealias f_2 = androidx.media3.common.audio.AudioProcessor
