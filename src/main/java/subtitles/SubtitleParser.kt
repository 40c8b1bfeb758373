package subtitles

import common.ResultConsumer

/** Reads the cues of a run of subtitle bytes and hands them on. */
interface SubtitleParser {
    fun parse(bytes: ByteArray, offset: Int, readLength: Int, cb: ResultConsumer)
}
