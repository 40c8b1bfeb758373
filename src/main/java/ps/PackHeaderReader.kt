package ps

import mediautil.ParsableByteArray

/** Reads an MPEG program stream's pack header. */
object PackHeaderReader {
    private const val TIME_UNSET = -9223372036854775807L

    /**
     * The system clock reference (90 kHz) of the pack header at the buffer's position, which stays
     * where it is; unset when fewer than 9 bytes are left or a marker bit is wrong.
     */
    @JvmStatic
    fun readScrValue(buffer: ParsableByteArray): Long {
        if (buffer.bytesLeft() < 9) return TIME_UNSET
        val b = buffer.modelId.copyOfRange(buffer.position, buffer.position + 9)
        val markersSet = (b[0].toInt() and 0xC4) == 0x44 && (b[2].toInt() and 0x04) == 0x04 &&
            (b[4].toInt() and 0x04) == 0x04 && (b[5].toInt() and 0x01) == 0x01 && (b[8].toInt() and 0x03) == 0x03
        if (!markersSet) return TIME_UNSET
        return (((b[0].toLong() and 0x38) shr 3) shl 30) or
            ((b[0].toLong() and 0x03) shl 28) or
            ((b[1].toLong() and 0xFF) shl 20) or
            (((b[2].toLong() and 0xF8) shr 3) shl 15) or
            ((b[2].toLong() and 0x03) shl 13) or
            ((b[3].toLong() and 0xFF) shl 5) or
            ((b[4].toLong() and 0xF8) shr 3)
    }
}
