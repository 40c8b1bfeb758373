// media3's renderer under the shrinker's name (app/core/AppHelpers.kt): the served interface.
@file:Suppress("ClassName")

package b7

typealias e_2 = androidx.media3.exoplayer.Renderer
