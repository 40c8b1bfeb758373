/*
 * Memoizes each class's JVM binary name in a process-wide concurrent map, filling an entry on its
 * first lookup.
 */
package app.cache3

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

val classNameCache = ConcurrentHashMap<KClass<*>, String>()

fun getCachedClassName(c: KClass<*>): String {
    val cached = classNameCache[c]
    if (cached != null) {
        return cached
    }
    val name = c.java.name
    classNameCache[c] = name
    return name
}
