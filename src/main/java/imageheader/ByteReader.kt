package imageheader

import java.io.IOException

/** Reads an image file's header: big-endian unsigned bytes and shorts, byte runs, and skips. */
interface ByteReader {
    @Throws(IOException::class)
    fun getUInt16(): Int

    @Throws(IOException::class)
    fun getUInt8(): Short

    @Throws(IOException::class)
    fun read(count: Int, buffer: ByteArray): Int

    @Throws(IOException::class)
    fun skip(total: Long): Long
}
