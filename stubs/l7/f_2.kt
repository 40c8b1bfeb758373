// media3's text renderer under the shrinker's name (app/core/AppHelpers.kt): the served class.
@file:Suppress("ClassName")

package l7

typealias f_2 = androidx.media3.exoplayer.text.TextRenderer
