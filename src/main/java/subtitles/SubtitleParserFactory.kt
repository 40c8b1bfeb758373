package subtitles

import androidx.media3.common.Format

/** Makes subtitle parsers for the formats it supports. */
interface SubtitleParserFactory {
    fun supportsFormat(format: Format): Boolean

    fun getCueReplacementBehavior(format: Format): Int

    fun createParser(format: Format): CueParser
}
