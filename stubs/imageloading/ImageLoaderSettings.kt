// Stand-in for Coil's ImageLoader.Builder under the shrinker's name (imageloading.ImageLoaderSettings):
// its application context (private in the library), from which app/home/ActionDispatcher.kt kind 28
// builds the default memory cache with the served MemoryCache.Builder.
package imageloading

class ImageLoaderSettings(@JvmField val context: Any?)
