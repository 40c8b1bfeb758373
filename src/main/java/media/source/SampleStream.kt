package media.source

import app.core.EditCollectionBottomSheet
import androidx.media3.decoder.DecoderInputBuffer

/** A stream of media samples a player reads. */
interface SampleStream {
    fun isReady(): Boolean

    fun maybeThrowError()

    /** Reads the next sample (or format) into [buffer]; answers what was read. */
    fun readData(formatHolder: EditCollectionBottomSheet, buffer: DecoderInputBuffer, flags: Int): Int

    fun skipData(positionUs: Long): Int
}
