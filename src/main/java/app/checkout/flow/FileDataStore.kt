/*
 * Reads a value from one file through a Serializer, falling back to the serializer's default when
 * the file is absent, and refuses reads once closed.
 */
package app.checkout.flow

import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

internal open class FileDataStore<T>(
    private val file: File,
    private val serializer: Serializer<T>
) : DataStore<T> {

    private val closed = AtomicBoolean(false)

    override suspend fun readData() = readValue()

    private suspend fun readValue(): T {
        check(!closed.get()) {
            "This scope has already been closed."
        }
        return try {
            file.inputStream().use {
                serializer.readFrom(it)
            }
        } catch (ex: FileNotFoundException) {
            // Opening failed, yet if the file exists at this check it is read once more; a second
            // failure propagates to the caller.
            if (file.exists()) {
                file.inputStream().use {
                    serializer.readFrom(it)
                }
            } else {
                serializer.defaultValue()
            }
        }
    }

    override fun close() {
        closed.set(true)
    }
}
