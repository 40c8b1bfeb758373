// media3's image renderer as app/core/AppHelpers.kt builds it under the shrinker's name (with its
// decoder factory only): handed on to the served ImageRenderer with no image output.
@file:Suppress("FunctionName")

package f7

import androidx.media3.exoplayer.image.ImageDecoder
import androidx.media3.exoplayer.image.ImageRenderer

fun f_2(decoderFactory: ImageDecoder.Factory): ImageRenderer = ImageRenderer(decoderFactory, null)
