// media3's metadata renderer under the shrinker's name (app/core/AppHelpers.kt): the served class.
@file:Suppress("ClassName")

package h7

typealias b_2 = androidx.media3.exoplayer.metadata.MetadataRenderer
