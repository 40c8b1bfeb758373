package mediacodec

import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController

/** What a codec is configured with: its info, format, surface, crypto and loudness controller. */
class AdapterConfiguration(
    @JvmField val info: CodecInfo,
    @JvmField val mediaFormat: MediaFormat,
    @JvmField val surface: Surface?,
    @JvmField val crypto: MediaCrypto?,
    @JvmField val controller: LoudnessCodecController? = null,
) {
    /** The info and format under the names app.core2.CommonHelper.createDecoder reads them by. */
    val codecInfo: CodecInfo get() = info
    val format: MediaFormat get() = mediaFormat
}

/**
 * The codec's name, as the platform creates it by, and whether it can be configured without a
 * surface and given one later.
 */
class CodecInfo(@JvmField val name: String, @JvmField val detachedSurfaceSupported: Boolean = false)
