package app.core

import androidx.media3.common.Format

/** Holds the format a sample stream read (SampleStream.readData). */
class EditCollectionBottomSheet {
    @JvmField
    var format: Format? = null
}
