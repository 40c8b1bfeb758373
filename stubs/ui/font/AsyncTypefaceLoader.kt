// Stand-in for Compose ui-text's loader of fonts that arrive later (internal to the library), as
// compose.graphics.CallbackDispatcher (kind 6) hands it a loaded typeface: the loader's scope (made
// when first used) runs the rest of the load, which keeps the typeface for its request.
package ui.font

import android.graphics.Typeface
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class AsyncTypefaceLoader {
    @JvmField
    val scope: Lazy<CoroutineScope> = lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    /** The typefaces loaded, by request. */
    @JvmField
    val loaded: MutableMap<Any, Typeface> = ConcurrentHashMap()
}
