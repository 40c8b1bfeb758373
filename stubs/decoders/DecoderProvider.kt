// Stand-in for the media player's codec list access (MediaCodecUtil's codec list and the secure
// decoder checks), as app.dispatch5.FeatureFactory implements it on Android's MediaCodecList.
package decoders

import android.media.MediaCodecInfo

interface DecoderProvider {
    fun getCodecCount(): Int

    fun getCodecInfo(index: Int): MediaCodecInfo?

    fun isSecureAvcPlayback(mimeType: String?, codecName: String?, info: MediaCodecInfo.CodecCapabilities?): Boolean

    fun needsSecureDecoder(mimeType: String?, info: MediaCodecInfo.CodecCapabilities?): Boolean

    fun isTunnelingSupported(): Boolean
}
