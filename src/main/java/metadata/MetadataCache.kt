package metadata

import java.util.concurrent.ConcurrentHashMap
import phonenumbers.MetadataLoader

/** Keeps the bytes of each phone number metadata file once its loader has read it. */
class MetadataCache(@JvmField val loader: MetadataLoader?) {
    private val files = ConcurrentHashMap<String, ByteArray>()

    fun get(fileName: String): ByteArray? = files[fileName]
        ?: loader?.loadMetadata(fileName)?.use { it.readBytes() }?.also { files[fileName] = it }
}
