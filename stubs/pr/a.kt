// Stand-in for Compose UI's ViewTranslationHelperMethods (internal to the library) under the
// shrinker's name, as app/callbacks2/DispatchTask.kt (kind 26) hands it a view translation answer:
// doTranslation (c) sets each translated text on the semantics node of its virtual view id. The
// stand-in content capture manager (stubs/w2) holds no semantics nodes, so no text is set.
@file:Suppress("ClassName")

package pr

import android.util.LongSparseArray
import w2.c_2

object a {
    @JvmStatic
    fun c(manager: c_2, response: LongSparseArray<*>) {
    }
}
