// media3's bitmap image decoder factory as app/core/AppHelpers.kt makes it under the shrinker's name
// (the context and a flag the served factory has no setting for): handed on to the served
// BitmapFactoryImageDecoder.Factory.
@file:Suppress("FunctionName")

package d6

import android.content.Context
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder

fun m_2(context: Context?, flag: Boolean): BitmapFactoryImageDecoder.Factory =
    if (context != null) BitmapFactoryImageDecoder.Factory(context) else BitmapFactoryImageDecoder.Factory()
