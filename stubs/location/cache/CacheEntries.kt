// Stand-ins for the player cache's index internals (ExoPlayer's CachedContentIndex, package-private
// in the served media3-datasource), as location.cache.FileCacheStore's index files read and write
// them: a cached content's id, key and metadata (AddressRepository), and the buffered stream that is
// reused for each write of the index (EditCollectionBottomSheet, the library's
// ReusableBufferedOutputStream).
package location.cache

import androidx.media3.datasource.cache.DefaultContentMetadata
import java.io.BufferedOutputStream
import java.io.OutputStream

class AddressRepository(
    @JvmField val id: Int,
    @JvmField val key: String,
    @JvmField var metadata: DefaultContentMetadata,
)

class EditCollectionBottomSheet(out: OutputStream, @JvmField val kind: Int) : BufferedOutputStream(out) {
    private var closed = false

    override fun close() {
        closed = true
        super.close()
    }

    /** Writes to [out] from now on; only a closed stream may be reset. */
    fun reset(out: OutputStream) {
        check(closed)
        this.out = out
        count = 0
        closed = false
    }
}
