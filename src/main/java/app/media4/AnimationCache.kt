package app.media4

import com.airbnb.lottie.network.FileExtension
import com.airbnb.lottie.network.LottieNetworkCacheProvider
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/** The folder where animations fetched by URL are kept (Lottie's cache provider gives it). */
class AnimationCache(private val provider: LottieNetworkCacheProvider) {

    fun cacheDirectory(): File {
        val dir = provider.cacheDir
        if (!dir.isDirectory) dir.mkdirs()
        return dir
    }

    /** Writes the stream to the URL's temporary file and returns that file. */
    fun writeTempCacheFile(url: String, stream: InputStream, extension: FileExtension): File {
        val file = File(cacheDirectory(), filenameForUrl(url, extension, true))
        stream.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
        return file
    }

    companion object {
        /** The URL with its non-word characters replaced, then the type's extension. */
        fun filenameForUrl(url: String, extension: FileExtension, isTemp: Boolean): String {
            val suffix = if (isTemp) extension.tempExtension() else extension.extension
            return "lottie_cache_" + url.replace("\\W+".toRegex(), "") + suffix
        }
    }
}
