// Stand-in for the player library's AtomicFile output stream (private in the served media3-common):
// the base file's stream, flushed to the disk before it closes.
package base

import java.io.File
import java.io.FileOutputStream

class AtomicOutputStream(file: File) : FileOutputStream(file) {
    override fun close() {
        flush()
        try {
            fd.sync()
        } finally {
            super.close()
        }
    }
}
