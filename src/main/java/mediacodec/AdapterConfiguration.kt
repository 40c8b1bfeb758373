package mediacodec

import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface

/** What a codec is configured with: its info, format, surface and crypto. */
class AdapterConfiguration(
    @JvmField val info: CodecInfo,
    @JvmField val mediaFormat: MediaFormat,
    @JvmField val surface: Surface?,
    @JvmField val crypto: MediaCrypto?,
)

/** The codec's name, as the platform creates it by. */
class CodecInfo(@JvmField val name: String)
