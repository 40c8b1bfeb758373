package streams

import android.util.Log
import java.io.Closeable
import java.io.InputStream

/** Reads a stream whole as UTF-8 text, and closes streams, logging a failure to close. */
object StreamUtils {
    @JvmStatic
    fun streamToString(stream: InputStream): String = stream.bufferedReader(Charsets.UTF_8).readText()

    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            Log.e("StreamUtils", message, e)
        }
    }
}
