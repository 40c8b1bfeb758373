package encoding

import com.bumptech.glide.load.Options
import java.io.File

/** Writes a decoded resource to a cache file; its strategy tells which form is cached. */
interface FileEncoder {
    fun encode(data: Any, file: File, options: Options): Boolean

    fun getEncodeStrategy(options: Options): Int
}
