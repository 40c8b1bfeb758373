// Stand-in for kotlinx.serialization's internal serializer cache (not public in the served library):
// a class's serializer, made once by the cache's factory.
package serialization

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

interface SerializerCache {
    fun get(type: KClass<*>): KSerializer<*>
}

/** One cached serializer. */
class CacheEntry<T>(@JvmField val serializer: KSerializer<out T>)
