package matroska

import android.util.SparseArray
import androidx.media3.common.ParserException
import androidx.media3.common.util.LongArray
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.TrackOutput

/**
 * The parse state of a Matroska (MKV/WebM) stream that the element handlers (TaggedDispatcher's
 * binaryElement and integerElement) read and set: the track being defined, the tracks by number,
 * the block being read and its laced samples, cues and seek entries. Samples go to each track's
 * output.
 */
class MatroskaExtractor {
    val varintReader = VarintReader()
    val tracks = SparseArray<Track>()
    val scratch = ParsableByteArray(4)
    val seekEntryIdBytes = ParsableByteArray(4)
    val blockAdditionalData = ParsableByteArray()

    /** The track whose TrackEntry is being read (set when one opens); its elements are invalid outside one. */
    private var track: Track? = null
    var currentTrack: Track
        get() = track ?: throw IllegalStateException("no TrackEntry is open")
        set(value) {
            track = value
        }

    var timecodeScale = C_TIME_UNSET
    var segmentContentPosition = -1L
    var seekEntryId = -1
    var seekEntryPosition = -1L
    var clusterTimecodeUs = C_TIME_UNSET
    var discardPadding = 0L
    /** The cue points' times and cluster positions, while a Cues element is read. */
    private var cueTimes: LongArray? = null
    private var cueClusters: LongArray? = null
    var cueTimesUs: LongArray
        get() = cueTimes ?: throw IllegalStateException("no Cues element is open")
        set(value) {
            cueTimes = value
        }
    var cueClusterPositions: LongArray
        get() = cueClusters ?: throw IllegalStateException("no Cues element is open")
        set(value) {
            cueClusters = value
        }
    var seenClusterPositionForCurrentCuePoint = false

    var blockState = 0
    var blockTimeUs = 0L
    var blockDurationUs = C_TIME_UNSET
    var blockSampleIndex = 0
    var blockSampleCount = 0
    var blockSampleSizes = IntArray(1)
    var blockTrackNumber = 0
    var blockTrackNumberLength = 0
    var blockFlags = 0
    var blockAdditionalId = 0
    var blockHasReferenceBlock = false

    fun assertInTrackEntry(id: Int) {
        if (track == null) throw ParserException.createForMalformedContainer("Element $id must be in a TrackEntry", null)
    }

    fun assertInCues(id: Int) {
        if (cueTimes == null || cueClusters == null) {
            throw ParserException.createForMalformedContainer("Element $id must be in a Cues", null)
        }
    }

    /** A timecode in the segment's timecode scale (nanoseconds per unit), in microseconds. */
    fun scaleTimecodeToUs(unscaledTimecode: Long): Long {
        if (timecodeScale == C_TIME_UNSET) throw ParserException.createForMalformedContainer("Can't scale timecode prior to timecodeScale being set.", null)
        return Util.scaleLargeTimestamp(unscaledTimecode, timecodeScale, 1000)
    }

    /** Reads from [input] until [scratch] holds [requiredLength] bytes of the current block's header. */
    fun readScratch(input: ExtractorInput, requiredLength: Int) {
        if (scratch.limit() >= requiredLength) return
        if (scratch.capacity() < requiredLength) scratch.ensureCapacity(maxOf(scratch.capacity() * 2, requiredLength))
        input.readFully(scratch.data, scratch.limit(), requiredLength - scratch.limit())
        scratch.setLimit(requiredLength)
    }

    /** Writes a sample of [size] bytes from [input] to [track]'s output, its stripped header bytes first; the bytes written. */
    fun writeSampleData(input: ExtractorInput, track: Track, size: Int, isBlockGroup: Boolean): Int {
        val output = track.output!!
        val stripped = track.sampleStrippedBytes
        var written = 0
        if (stripped != null) {
            output.sampleData(ParsableByteArray(stripped), stripped.size)
            written += stripped.size
        }
        var remaining = size
        while (remaining > 0) {
            val read = output.sampleData(input, remaining, false)
            remaining -= read
            written += read
        }
        return written
    }

    /** Ends the sample just written to [track]: its time, flags, size and offset. */
    fun commitSampleToOutput(track: Track, timeUs: Long, flags: Int, size: Int, offset: Int) {
        track.output!!.sampleMetadata(timeUs, flags, size, offset, track.cryptoData)
    }

    private companion object {
        const val C_TIME_UNSET = -9223372036854775807L
    }
}

/** A track as its TrackEntry defines it, and the output its samples go to. */
class Track {
    var number = 0
    var type = 0
    var codecId: String? = null
    var flagDefault = true
    var flagForced = false
    var channelCount = 1
    var audioBitDepth = -1
    var width = -1
    var height = -1
    var displayWidth = -1
    var displayHeight = -1
    var displayUnit = 0
    var stereoMode = -1
    var projectionType = -1
    var projectionData: ByteArray? = null
    var codecPrivate: ByteArray? = null
    var sampleStrippedBytes: ByteArray? = null
    var cryptoData: TrackOutput.CryptoData? = null
    var dolbyVisionConfigBytes: ByteArray? = null
    var blockAddIdType = 0
    var maxBlockAdditionId = 0
    var hasColorInfo = false
    var bitsPerChannel = -1
    var colorSpace = -1
    var colorRange = -1
    var colorTransfer = -1
    var maxContentLuminance = 1000
    var maxFrameAverageLuminance = 200
    var codecDelayNs = 0L
    var seekPreRollNs = 0L
    var defaultSampleDurationNs = 0
    var output: TrackOutput? = null
}

/** Reads EBML variable-length integers; [lastLength] is the byte length of the last one read. */
class VarintReader {
    private val scratch = ByteArray(8)
    var lastLength = 0
        private set

    /** The next varint of [input], at most [maximumAllowedLength] bytes; -1 at the input's end when [allowEndOfInput]. */
    fun readUnsignedVarint(input: ExtractorInput, allowEndOfInput: Boolean, removeLengthMask: Boolean, maximumAllowedLength: Int): Long {
        if (!input.readFully(scratch, 0, 1, allowEndOfInput)) return -1L
        val first = scratch[0].toInt() and 0xFF
        var length = 0
        for (i in 0 until 8) {
            if (first and (0x80 ushr i) != 0) {
                length = i + 1
                break
            }
        }
        if (length == 0 || length > maximumAllowedLength) {
            throw ParserException.createForMalformedContainer("Invalid varint length: $length", null)
        }
        if (length > 1) input.readFully(scratch, 1, length - 1)
        var value = (if (removeLengthMask) first and (0xFF ushr length) else first).toLong()
        for (i in 1 until length) value = (value shl 8) or (scratch[i].toLong() and 0xFF)
        lastLength = length
        return value
    }
}
