// Stand-in for Coil's image loader as its system callbacks see it (RealImageLoader, internal in the
// served library), as location.cache.FileCacheStore (kind 6) and callbacks.MemoryCallbacks hold it:
// it trims its memory cache when the system asks.
package loader

fun interface Loader {
    fun onTrimMemory(level: Int)
}
