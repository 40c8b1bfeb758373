package app.io

import java.io.Closeable
import java.io.IOException

object Closeables {
    /** Closes [closeable] if there is one, ignoring a failure to close. */
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: IOException) {
        }
    }
}
