package phonenumbers

import java.io.InputStream

/** Opens the phone number metadata file of the given name, or null when there is none. */
fun interface MetadataLoader {
    fun loadMetadata(fileName: String): InputStream?
}
