// Stand-ins for the media player's subtitle decoder factory (which formats it decodes, a decoder for
// a format, the kind of cues it gives) and its decoders, as app.dispatch5.FeatureFactory implements it.
package subtitle

import androidx.media3.common.Format

/** A decoder for one subtitle format: media3's parser of that format. */
typealias SubtitleDecoder = androidx.media3.extractor.text.SubtitleParser

interface SubtitleDecoderFactory {
    fun supportsSubtitleFormat(format: Format): Boolean

    fun createSubtitleDecoder(format: Format): SubtitleDecoder

    fun getCueType(format: Format): Int
}
