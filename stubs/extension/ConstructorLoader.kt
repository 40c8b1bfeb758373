// Stand-in for ExoPlayer's extension constructor supplier (internal to its extractors factory): loads
// an optional extension's constructor, null when the extension is unavailable.
package extension

import java.lang.reflect.Constructor

fun interface ConstructorLoader {
    fun loadConstructor(): Constructor<*>?
}
