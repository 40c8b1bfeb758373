// media3's default codec adapter factory under the shrinker's name (app/core/AppHelpers.kt): the
// served class.
@file:Suppress("ClassName")

package f9

typealias d_2 = androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory
