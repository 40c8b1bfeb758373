// Stand-in for AppGallery Connect's asset reader (no registry serves the SDK; the shrinker named it
// il.AssetReader): the text of the asset <prefix><name>/<kind>, or null when the app has none.
package il

import android.content.Context
import java.io.IOException

object AssetReader {
    @JvmStatic
    fun read(context: Context, name: String, prefix: String, kind: String): String? = try {
        context.assets.open("$prefix$name/$kind").bufferedReader().use { it.readText() }
    } catch (exception: IOException) {
        null
    }
}
