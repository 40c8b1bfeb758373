// Stand-in for the player cache index's metadata serialisation (private in ExoPlayer's
// CachedContentIndex), as location.cache.FileCacheStore writes and reads version 2 index entries:
// the count of values, then each value's name, size and bytes.
package serial

import androidx.media3.datasource.cache.DefaultContentMetadata
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

object HeightDto {
    private const val MAX_CHUNK = 10 * 1024 * 1024

    @JvmStatic
    fun writeMetadata(metadata: DefaultContentMetadata, output: DataOutputStream) {
        val entries = metadata.entrySet()
        output.writeInt(entries.size)
        for ((name, value) in entries) {
            output.writeUTF(name)
            output.writeInt(value.size)
            output.write(value)
        }
    }

    @JvmStatic
    fun writeContentMetadata(metadata: DefaultContentMetadata, output: DataOutputStream) = writeMetadata(metadata, output)

    @JvmStatic
    fun readMetadata(input: DataInputStream): DefaultContentMetadata {
        val size = input.readInt()
        val values = HashMap<String, ByteArray>()
        repeat(size) {
            val name = input.readUTF()
            val valueSize = input.readInt()
            if (valueSize < 0) throw IOException("Invalid value size: $valueSize")
            var value = ByteArray(0)
            var offset = 0
            while (offset != valueSize) {
                val chunk = minOf(valueSize - offset, MAX_CHUNK)
                value = value.copyOf(offset + chunk)
                input.readFully(value, offset, chunk)
                offset += chunk
            }
            values[name] = value
        }
        return DefaultContentMetadata(values)
    }
}
